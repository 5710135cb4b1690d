/*
 * Wraps a Python value in a PyObjectModel; PyObjectModelCache uses it for every value that isn't
 * an int, long or float.
 */
package template.python;

import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

import org.python.core.PyObject;

class PyObjectModelFactory implements ModelFactory {

    @Override
    public TemplateModel create(Object object, ObjectWrapper wrapper) {
        return new PyObjectModel((PyObject) object, (PyObjectWrapper) wrapper);
    }
}
