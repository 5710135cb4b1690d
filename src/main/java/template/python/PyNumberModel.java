/*
 * FreeMarker number model over a Jython object. getAsNumber asks Jython for a Java Number, and
 * when no conversion exists it falls back to the object's float value boxed as a Double. Every
 * other template behaviour comes from PyObjectModel.
 */
package template.python;

import freemarker.ext.util.ModelFactory;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;

import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;

public class PyNumberModel extends PyObjectModel implements TemplateNumberModel {
    /**
     * Shared factory, built once when the class loads.
     */
    static final ModelFactory numberFactory;

    static {
        numberFactory = new PyNumberModelFactory();
    }

    public PyNumberModel(final PyObject pyObject, final PyObjectWrapper pyObjectWrapper) {
        super(pyObject, pyObjectWrapper);
    }

    @Override
    public Number getAsNumber() throws TemplateModelException {
        try {
            final PyObject pyObject = this.pyObject;
            final Object tojava = pyObject.__tojava__(Number.class);
            Number n;
            // A null result or Py.NoConversion both take the float path. An object with no float
            // form raises a PyException there, which is rethrown as TemplateModelException.
            if (tojava == null || tojava == Py.NoConversion) {
                n = new Double(this.pyObject.__float__().getValue());
            } else {
                n = (Number) tojava;
            }
            return n;
        } catch (PyException ex) {
            throw new TemplateModelException(ex);
        }
    }
}
