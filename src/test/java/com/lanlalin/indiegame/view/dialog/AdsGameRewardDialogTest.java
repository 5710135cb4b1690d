/*
 * Tests the ad reward window. It is launched with 300 in the "game.ad.reward" extra and shows that
 * amount. OK finishes it, and the client's gold balance is then refreshed from the server.
 */
package com.lanlalin.indiegame.view.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanlalin.center.entity.AccountCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AdsGameRewardDialogTest {

    @Test
    public void theGoldRewardShowsAndClosingRefreshesTheBalance() throws Exception {
        AppDriver app = AppDriver.home();
        // The server balance is set before launch. AccountCenter can only reach 1300 by fetching
        // it after the window closes, which the final wait checks.
        app.server.state.accounts.values().iterator().next().golds = 1300;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsGameRewardDialog.class).putExtra("game.ad.reward", 300L);
        Activity reward = app.launch(AdsGameRewardDialog.class, intent);

        assertTrue(app.texts().contains("300"));
        app.click("OK");
        assertTrue(reward.isFinishing());
        app.runUntil(() -> AccountCenter.newInstance().golds.get() == 1300L, 5000);
    }
}
