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
 * instead, for the activities that nothing in the code starts; with -Dlaunch.click=TEXT it then presses
 * the view showing that text (e.g. Play) and shows where that leads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // the user allows the storage the app asks for
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        String named = System.getProperty("launch.activity", "");
        AppDriver app;
        if (named.isEmpty()) {
            app = AppDriver.home();
        } else {
            app = new AppDriver();
            app.launch(Class.forName(named).asSubclass(android.app.Activity.class), null);
        }
        app.run(2000);
        String click = System.getProperty("launch.click", "");
        if (!click.isEmpty()) {
            app.click(click);
            app.run(5000);
        }
        System.out.println("\n=== The screen shows ===\n" + app.screen());
        System.out.println("=== Screenshot: " + app.screenshot(new File("target/screenshot.png")).getAbsolutePath() + " ===\n");
        app.stop();
    }
}
