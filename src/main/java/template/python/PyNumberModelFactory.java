/*
 * Wraps a Python value in a PyNumberModel; callers must pass a PyObject and a PyObjectWrapper, or
 * the casts throw ClassCastException.
 */
package template.python;

import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

import org.python.core.PyObject;

class PyNumberModelFactory implements ModelFactory {

    @Override
    public TemplateModel create(Object object, ObjectWrapper wrapper) {
        return new PyNumberModel((PyObject) object, (PyObjectWrapper) wrapper);
    }
}
