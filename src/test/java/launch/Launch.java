package launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import testing.AppDriver;

/**
 * The program's start (README): boots the app with the game server stand-in, launches StartActivity as
 * Android would, follows it to the home page, prints what the screen shows and saves a screenshot to
 * target/screenshot.png. With -Dlaunch.activity=CLASS it starts that activity from its manifest entry
 * instead, for the activities that nothing in the code starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String named = System.getProperty("launch.activity", "");
        AppDriver app;
        if (named.isEmpty()) {
            app = AppDriver.home();
        } else {
            app = new AppDriver();
            app.launch(Class.forName(named).asSubclass(android.app.Activity.class), null);
        }
        app.run(2000);
        System.out.println("\n=== The screen shows ===\n" + app.screen());
        System.out.println("=== Screenshot: " + app.screenshot(new File("target/screenshot.png")).getAbsolutePath() + " ===\n");
        app.stop();
    }
}
