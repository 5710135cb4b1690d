/*
 * FreeMarker ObjectWrapper that turns Java and Jython values into template models through a model
 * cache, and turns template models back into PyObjects for calls into Python. PyObjectModel runs
 * wrap on the results of its calls and lookups and toPyObject on each call argument. It also reads
 * isAttributeFirst to decide the order of its key lookups.
 */
package template.python;

import freemarker.ext.util.ModelCache;
import freemarker.ext.util.WrapperTemplateModel;
import freemarker.template.AdapterTemplateModel;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelAdapter;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;
import freemarker.template.TemplateScalarModel;
import freemarker.template.utility.OptimizerUtil;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.python.core.Py;
import org.python.core.PyLong;
import org.python.core.PyObject;
import org.python.core.PyString;

public class PyObjectWrapper implements ObjectWrapper {
    /**
     * Model cache that builds the template model for each wrapped object; it receives this wrapper
     * when it is constructed.
     */
    private final ModelCache adapter;
    private final boolean attributeFirst;
    private static final Class pyObjectType;
    /**
     * Shared instance, created once when the class loads.
     */
    public static final PyObjectWrapper DEFAULT;

    static {
        pyObjectType = PyObject.class;
        DEFAULT = new PyObjectWrapper();
    }

    public PyObjectWrapper() {
        this.adapter = new PyObjectModelCache(this);
        this.attributeFirst = true;
    }

    @Override
    public TemplateModel wrap(final Object o) {
        // Null stays null instead of becoming a model, so a missing Python value reads as
        // undefined in the template.
        if (o == null) {
            return null;
        }
        return this.adapter.getInstance(o);
    }

    public PyObject toPyObject(final TemplateModel i) throws TemplateModelException {
        // Checks run in order and the first match wins. A PyObjectModel, which is both an adapter
        // and a scalar, is therefore unwrapped to its PyObject rather than turned into a string.
        if (i instanceof AdapterTemplateModel) {
            return Py.java2py(((AdapterTemplateModel) i).getAdaptedObject(PyObjectWrapper.pyObjectType));
        }
        if (i instanceof WrapperTemplateModel) {
            return Py.java2py(((WrapperTemplateModel) i).getWrappedObject());
        }
        if (i instanceof TemplateScalarModel) {
            return new PyString(((TemplateScalarModel) i).getAsString());
        }
        if (i instanceof TemplateNumberModel) {
            Number asNumber = ((TemplateNumberModel) i).getAsNumber();
            // A BigDecimal is first given its smallest exact form. If the result is a BigInteger,
            // it becomes a PyLong.
            if (asNumber instanceof BigDecimal) {
                asNumber = OptimizerUtil.optimizeNumberRepresentation(asNumber);
            }
            if (asNumber instanceof BigInteger) {
                return new PyLong((BigInteger) asNumber);
            }
            // Every other number, including a BigDecimal that is still a BigDecimal after
            // optimizing, goes through Py.java2py.
            return Py.java2py(asNumber);
        }
        // A model that matches none of the checks is carried into Python inside an adapter that
        // hands the original model back through getTemplateModel.
        return new PyTemplateModelAdapter(i);
    }

    boolean isAttributeFirst() {
        return this.attributeFirst;
    }

    /**
     * A non-static inner class, so each adapter also keeps a reference to the wrapper that created
     * it.
     */
    private class PyTemplateModelAdapter extends PyObject implements TemplateModelAdapter {
        private final TemplateModel model;

        PyTemplateModelAdapter(final TemplateModel model) {
            this.model = model;
        }

        @Override
        public TemplateModel getTemplateModel() {
            return this.model;
        }
    }
}
