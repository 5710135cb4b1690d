/*
 * Tests the five-star prompt. FiveStarPrompt.promptFiveStars decides from timestamps kept in
 * shared preferences. The UI test back-dates the first-look stamp, exits a game so the more-games
 * window appears, and Next time then brings up the praise dialog, whose five stars open the store
 * page and close it. The unit test steps the stamps back one at a time to show the prompt coming
 * due twice and then never again.
 */
package com.lanlalin.indiegame.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.helper.FiveStarPrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PraiseDialogTest {

    /** Two days back: a later calendar day in any time zone, even across a clock change. */
    private static final long DAYS_AGO = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L;

    @Test
    public void daysAfterTheFirstQuitWindowNextTimeAsksForFiveStarsWhichOpenTheStorePage() throws Exception {
        AppDriver app = new AppDriver();
        Games.home(app);
        SharedUtils.putLong(app.top(), "first.day.five.stars", DAYS_AGO);
        EchoesActivity host = Games.play(app);
        // Exiting the game brings up the more-games window first.
        host.onGameExit();
        app.runUntil(() -> app.dialog() instanceof MoreGameDialog, 5000);

        app.click("Next time");
        // Once the prompt is due, Next time on the more-games window leads on to the praise
        // dialog.
        assertTrue(app.dialog() instanceof PraiseDialog);
        app.click("★★★★★");
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.blockFortnite",
                app.external.get(app.external.size() - 1).getDataString());
        assertNull(app.dialog());
    }

    @Test
    public void thePromptIsDueADayAfterTheFirstLookThenOnceMoreAndNeverAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // With no stamps yet, neither the first call nor a repeat on the same day prompts.
        assertFalse(FiveStarPrompt.promptFiveStars(context));
        assertFalse(FiveStarPrompt.promptFiveStars(context));

        SharedUtils.putLong(context, "first.day.five.stars", DAYS_AGO);
        // Once the first stamp is back-dated, the prompt comes due a single time; the repeat call
        // returns false.
        assertTrue(FiveStarPrompt.promptFiveStars(context));
        assertFalse(FiveStarPrompt.promptFiveStars(context));

        SharedUtils.putLong(context, "second.day.five.stars", DAYS_AGO);
        // Back-dating the second stamp makes the prompt due once more. After the third stamp is
        // back-dated as well, it is no longer due.
        assertTrue(FiveStarPrompt.promptFiveStars(context));
        SharedUtils.putLong(context, "four.day.five.stars", DAYS_AGO);
        assertFalse(FiveStarPrompt.promptFiveStars(context));
    }
}
