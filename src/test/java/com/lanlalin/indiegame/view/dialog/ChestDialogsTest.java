/*
 * Opens three chest dialogs in turn on the home screen: the reward list for "gold", the rules
 * dialog from DialogManager.showConfirmDialog and a one-button message from ChestManager. Each is
 * closed with its own button, and showing() must then return null for its class.
 */
package com.lanlalin.indiegame.view.dialog;

import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.view.activity.chest.ChestManager;
import com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ChestDialogsTest {

    @Test
    public void theRewardListRuleAndMessageDialogsShowAndClose() throws Exception {
        AppDriver app = AppDriver.home();
        new ChestRewardDialog(app.top(), "gold").show();
        // The reward list fills in after the dialog opens, so the test waits for its entries. The
        // other two dialogs only need 100 ms to show their text.
        app.runUntil(() -> app.texts().contains("2 Diamonds"), 5000);
        assertTrue(app.texts().contains("50 Golds"));
        tap(app, "OK");
        assertNull(showing(ChestRewardDialog.class));
        DialogManager.getInstance().showConfirmDialog(app.top());
        app.run(100);
        assertTrue(app.texts().contains("Rules"));
        tap(app, "Got it");
        assertNull(showing(ChestRuleDialog.class));
        new ChestManager().showMessageDialog(app.top(), "Chest opened");
        app.run(100);
        assertTrue(app.texts().contains("Chest opened"));
        tap(app, "OK");
        assertNull(showing(ChestOneButtonDialog.class));
    }
}
