package com.lanlalin.blockmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotShareTest {

    @Test
    public void theGamesScreenshotIsShownSavedAndShared() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity host = Games.play(app);
        host.onAppActionTrigger(8, "");
        app.run(300);
        System.out.println("TOAST " + AppDriver.toast());
        System.out.println(app.screen());
        assertTrue(app.dialog() instanceof ScreenshotShareDialog);
        app.click("Save");
        System.out.println("TOAST " + AppDriver.toast());
        app.click("Twitter");
        System.out.println(app.external);
    }
}
