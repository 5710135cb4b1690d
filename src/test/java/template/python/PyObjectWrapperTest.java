/*
 * Renders template text through a template configuration that wraps values with
 * PyObjectWrapper.DEFAULT. The data model is a shared Python interpreter's locals, which hold a
 * Player object and a dict. Together the tests check attribute reads, arithmetic, boolean tests,
 * method calls with template arguments, defaults for a missing dict key, and that a Python
 * exception stops rendering.
 */
package template.python;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.python.util.PythonInterpreter;

import java.io.StringWriter;

public class PyObjectWrapperTest {

    /**
     * Built once for the class; the tests only read the objects it defines.
     */
    private static PythonInterpreter python;

    @BeforeClass
    public static void player() {
        python = new PythonInterpreter();
        // Player holds a string, an int and two booleans, plus methods with one argument, a
        // default third argument, and one that raises; stats is a dict without a losses key.
        python.exec("class Player:\n"
                + "    name = 'Alex'\n"
                + "    level = 7\n"
                + "    online = True\n"
                + "    banned = False\n"
                + "    def greet(self, who):\n"
                + "        return 'Hi ' + who\n"
                + "    def add(self, a, b, c=0):\n"
                + "        return a + b + c\n"
                + "    def fail(self):\n"
                + "        raise ValueError('no such map')\n"
                + "player = Player()\n"
                + "stats = {'wins': 3}");
    }

    private static String render(String text) throws Exception {
        // A fresh configuration per call; the interpreter's locals make player and stats top-level
        // names in the template.
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_31);
        cfg.setObjectWrapper(PyObjectWrapper.DEFAULT);
        StringWriter out = new StringWriter();
        new Template("card", text, cfg).process(python.getLocals(), out);
        return out.toString();
    }

    @Test
    public void jythonObjectsRenderInATemplate() throws Exception {
        // level 7 plus 1 renders as 8 and the wrapped True enters the #if; greet('Sam') returns
        // "Hi Sam".
        assertEquals("Alex (level 8) is online: Hi Sam",
                render("${player.name} (level ${player.level + 1})<#if player.online> is online</#if>: ${player.greet('Sam')}"));
    }

    @Test
    public void argumentsReachPythonAsItsOwnValuesAndMissesAreNull() throws Exception {
        // add(1, 2, 3) gives 6, and add(0.25, 0.25) uses c=0 and gives 0.5; player.name goes back
        // into greet as a Python value.
        assertEquals("6 Hi Alex 0.5", render("${player.add(1, 2, 3)} ${player.greet(player.name)} ${player.add(0.25, 0.25)}"));
        // banned is False, so #else runs; the missing losses key is null, so the default 'none' is
        // printed.
        assertEquals("banned? no; losses: none; wins: 3", render("banned? <#if player.banned>yes<#else>no</#if>; "
                + "losses: ${stats.losses!'none'}; wins: ${stats.wins}"));
    }

    @Test
    public void aPythonErrorStopsTheTemplate() throws Exception {
        // fail() runs only if rendering returns; the ValueError arrives as a TemplateException
        // whose message holds the Python text.
        try {
            render("${player.fail()}");
            fail();
        } catch (TemplateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("no such map"));
        }
    }
}
