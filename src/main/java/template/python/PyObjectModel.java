/*
 * Adapts a Jython PyObject to FreeMarker, so a template can call it as a method, read it as text
 * or as a boolean, look up keys on it, test it for emptiness and unwrap it back to Java. Results
 * are wrapped again through the owning PyObjectWrapper, and call arguments are converted with its
 * toPyObject. Python errors in exec, get, getAsBoolean, getAsString and isEmpty are rethrown as
 * TemplateModelException.
 */
package template.python;

import freemarker.ext.util.ModelFactory;
import freemarker.ext.util.WrapperTemplateModel;
import freemarker.template.AdapterTemplateModel;
import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

import java.util.Iterator;
import java.util.List;

import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;

/**
 * Implements several template model interfaces at once, so FreeMarker can treat the same object as
 * a method, scalar, boolean, hash or adapter depending on how the template uses it.
 */
public class PyObjectModel implements TemplateMethodModelEx, TemplateScalarModel, TemplateBooleanModel, TemplateHashModel, AdapterTemplateModel, WrapperTemplateModel {
    protected final PyObjectWrapper wrapper;
    protected final PyObject pyObject;
    /**
     * Shared factory, built once when the class loads.
     */
    static final ModelFactory adapterFactory;

    static {
        adapterFactory = new PyObjectModelFactory();
    }

    public PyObjectModel(final PyObject pyObject, final PyObjectWrapper wrapper) {
        this.pyObject = pyObject;
        this.wrapper = wrapper;
    }

    @Override
    public Object exec(final List list) throws TemplateModelException {
        // Calls with zero or one argument use the dedicated __call__ forms. Two or more arguments
        // are converted in order into an array, so (a, b, c) becomes a three-element PyObject
        // array.
        final int size = list.size();
        try {
            if (size == 0) {
                return this.wrapper.wrap(this.pyObject.__call__());
            }
            if (size == 1) {
                // Each argument must be a TemplateModel; anything else fails the cast with a
                // ClassCastException, which the PyException catch does not handle.
                return this.wrapper.wrap(this.pyObject.__call__(this.wrapper.toPyObject((TemplateModel) list.get(0))));
            }
            PyObject[] args = new PyObject[size];
            int n = 0;
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                args[n] = this.wrapper.toPyObject((TemplateModel) iterator.next());
                ++n;
            }
            return this.wrapper.wrap(this.pyObject.__call__(args));
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
    }

    @Override
    public TemplateModel get(String s) throws TemplateModelException {
        if (s != null) {
            // Interned because Jython's __findattr__ requires an interned name.
            s = s.intern();
        }
        PyObject o;
        try {
            // With attributeFirst, which this wrapper sets to true, attributes win over items. For
            // a dict with a key named keys, get("keys") therefore returns the dict's keys method,
            // not the stored value.
            if (this.wrapper.isAttributeFirst()) {
                o = this.pyObject.__findattr__(s);
                if (o == null) {
                    o = this.pyObject.__finditem__(s);
                }
            } else {
                o = this.pyObject.__finditem__(s);
                if (o == null) {
                    o = this.pyObject.__findattr__(s);
                }
            }
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
        // A name found neither way leaves o null, and wrap returns null for it, which FreeMarker
        // treats as an undefined value.
        return this.wrapper.wrap(o);
    }

    @Override
    public Object getAdaptedObject(final Class clazz) {
        if (this.pyObject == null) {
            return null;
        }
        // Tries the requested class first, and falls back to the object's general Java form when
        // Jython reports NoConversion.
        Object o = this.pyObject.__tojava__(clazz);
        if (o == Py.NoConversion) {
            o = this.pyObject.__tojava__(Object.class);
        }
        return o;
    }

    @Override
    public boolean getAsBoolean() throws TemplateModelException {
        try {
            // Uses Python truthiness, so 0, an empty string or an empty list all read as false.
            return this.pyObject.__nonzero__();
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
    }

    @Override
    public String getAsString() throws TemplateModelException {
        try {
            return this.pyObject.toString();
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
    }

    @Override
    public Object getWrappedObject() {
        Object o;
        if (this.pyObject == null) {
            o = null;
        } else {
            o = this.pyObject.__tojava__(Object.class);
        }
        return o;
    }

    @Override
    public boolean isEmpty() throws TemplateModelException {
        try {
            // Delegates to Python len; an object with no length raises a PyException, which is
            // rethrown as TemplateModelException.
            return this.pyObject.__len__() == 0;
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
    }
}
