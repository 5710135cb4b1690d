/*
 * Robolectric tests for the ad turntable dialog, opened from a running game as the engine's action
 * 11. A spin needs a filled ad from the global AdNetwork. The server then draws a prize, adds its
 * golds to the account, and logs one claim line. spin reads which prize the wheel stopped on, so
 * the tests compare the account's gold change with the prize under the pointer. claims counts the
 * claim requests, covering spins refused by ad state and the daily spin limit.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.blocky.dialog.CampaignGetIntegralRewardDialog;
import com.lanlalin.center.entity.AccountCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import adnetwork.AdNetwork;
import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AdsTurntableTest {

    /**
     * The spin button's text, located by findViewsWithText.
     */
    private static final String SPIN = "Watch the ad to get a reward";
    /**
     * The exact server log line of one prize claim, counted by claims.
     */
    private static final String CLAIM = "PUT /game/api/v1/game/g1053/turntable";
    /** The golds of the stand-in's prizes, in the order the wheel shows them. */
    private static final int[] GOLDS = {10, 20, 50, 100};

    @After
    public void fill() {
        AdNetwork.setFilled(true);
    }

    /** Plays the game and opens the turntable as the engine's action 11 does. */
    private static AdsTurntableDialog open(AppDriver app) throws Exception {
        // Starts the game from the home screen, then fires the engine's action 11 on its host
        // activity.
        EchoesActivity host = Games.play(Games.home(app));
        host.onAppActionTrigger(11, "");
        app.runUntil(() -> app.dialog() instanceof AdsTurntableDialog, 5000);
        return (AdsTurntableDialog) app.dialog();
    }

    private static State.Account account(AppDriver app) {
        return app.server.state.accounts.get(AccountCenter.newInstance().userId.get());
    }

    /** Presses spin (the turntable stays under the reward dialogs it opens). */
    private static void press(AppDriver app, AdsTurntableDialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring. Searching this dialog's own
        // decor view still reaches the button while a reward dialog covers it.
        dialog.getWindow().getDecorView().findViewsWithText(found, SPIN, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        app.run(100);
    }

    /** Presses spin and runs until the reward shows; returns the golds of the prize under the pointer. */
    private static int spin(AppDriver app, AdsTurntableDialog dialog) {
        RecyclerView wheel = dialog.binding.recyclerView;
        press(app, dialog);
        app.runUntil(() -> app.dialog() instanceof CampaignGetIntegralRewardDialog, 5000);
        // The wheel's center point stands for the pointer, so the child under it is the prize it
        // stopped on.
        View pointed = wheel.findChildViewUnder(wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        // Items repeat around the wheel, so the adapter position is taken modulo the prize count;
        // for example, position 13 gives 13 % 4 = 1, which is 20 golds.
        return GOLDS[wheel.getChildAdapterPosition(pointed) % GOLDS.length];
    }

    private static int claims(AppDriver app) {
        // Only exact matches count, so a claim line with a query string would not be counted.
        return (int) app.server.log.stream().filter(CLAIM::equals).count();
    }

    @Test
    public void theWheelSpinsAfterTheAdAndStopsOnThePrizeTheServerDrew() throws Exception {
        AppDriver app = new AppDriver();
        AdsTurntableDialog dialog = open(app);
        long golds = account(app).golds;

        // while the game shows its ads, the first press goes to the engine's ad; it does not spin
        press(app, dialog);
        assertTrue(Games.engine().contains("onWatchAdResult -1  1"));
        assertEquals(0, claims(app));

        // The second press is the one that spins and claims.
        int won = spin(app, dialog);
        assertEquals(golds + won, account(app).golds);
        // After a prize is claimed, the dialog is expected to fetch the turntable props.
        app.runUntil(() -> app.server.log.contains("GET /game/api/v1/game/g1053/turntable/props"), 5000);
    }

    @Test
    public void noAdNoSpinAndTheSpinsOfTheDayRunOut() throws Exception {
        AppDriver app = new AppDriver();
        AdsTurntableDialog dialog = open(app);
        // With no fill, presses must show toasts and send no claim.
        AdNetwork.setFilled(false);
        press(app, dialog);
        assertEquals("No ad available now", AppDriver.toast());
        press(app, dialog);
        assertEquals("The ad is loading, please wait", AppDriver.toast());
        assertEquals(0, claims(app));

        AdNetwork.setFilled(true);
        // Three spins succeed, each closing its reward dialog by clicking its content view before
        // the next press.
        for (int spins = 0; spins < 3; spins++) {
            long golds = account(app).golds;
            assertEquals(golds + spin(app, dialog), account(app).golds);
            Dialog reward = app.dialog();
            ((ViewGroup) reward.findViewById(android.R.id.content)).getChildAt(0).performClick();
            app.run(100);
        }
        // A fourth press still sends a claim, which the server refuses; the test waits for the
        // button to be enabled again.
        press(app, dialog);
        app.runUntil(() -> dialog.spinEnabled.get(), 5000);
        // Four claims: three won and the refused one.
        assertEquals(4, claims(app));
        assertEquals("No more spins today", AppDriver.toast());
        assertFalse(app.dialog() instanceof CampaignGetIntegralRewardDialog);
    }
}
