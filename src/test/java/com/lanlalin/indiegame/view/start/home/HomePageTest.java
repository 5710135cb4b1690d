package com.lanlalin.indiegame.view.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void showsTheVersionThePlaysLeftAndLoadsTheSelectedGame() throws Exception {
        AppDriver app = AppDriver.home();
        // Waits up to 5 s for this exact request line, query included, to appear in the server
        // log; on timeout runUntil throws an AssertionError that shows the screen.
        app.runUntil(() -> app.server.log.contains("GET /game/api/v2/games/g1053?appVersion=230"), 5000);
        assertTrue(app.texts().contains("Version 2.1.1"));
        assertTrue(app.texts().contains("Plays left: 5/5"));
    }

    @Test
    public void backTwiceWithinASecondExitsAndOnceOnlyWarns() throws Exception {
        AppDriver app = AppDriver.home();
        Activity home = app.top();
        home.onBackPressed();
        assertEquals("Press back again to exit", AppDriver.toast());
        assertFalse(home.isFinishing());
        // Moving the main looper on by 1.1 s lets the first press's window run out, so the next
        // press only warns again; the press straight after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
