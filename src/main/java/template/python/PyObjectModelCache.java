package template.python;

import freemarker.ext.util.ModelCache;
import freemarker.template.TemplateModel;

import org.python.core.Py;
import org.python.core.PyFloat;
import org.python.core.PyInteger;
import org.python.core.PyLong;
import org.python.core.PyObject;

/**
 * Makes the template model of a value: Python numbers become PyNumberModels, every other value
 * (Java values first converted to Python) a PyObjectModel.
 */
class PyObjectModelCache extends ModelCache {
    private final PyObjectWrapper wrapper;

    PyObjectModelCache(PyObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    protected boolean isCacheable(Object object) {
        return true;
    }

    @Override
    protected TemplateModel create(Object object) {
        PyObject pyObject = Py.java2py(object);
        if (pyObject instanceof PyInteger || pyObject instanceof PyLong || pyObject instanceof PyFloat) {
            return PyNumberModel.numberFactory.create(pyObject, wrapper);
        }
        return PyObjectModel.adapterFactory.create(pyObject, wrapper);
    }
}
