/*
 * Robolectric tests for the chest points reward dialog (IntegralDialog), which lists a points
 * tier's rewards and claims them. earnPoints opens the diamond chest through ChestManager to reach
 * a tier, then loads the points as the chest screen does. openTier shows a tier's dialog through
 * DialogManager and waits for its two rewards. The tests check the claim flow on the server's
 * account state: reward and balance shown, a second claim refused, an unreached tier shut, and a
 * VIP reward confirmed before it is sent.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.blocky.dialog.CampaignGetIntegralRewardDialog;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.storage.CenterCache;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.view.activity.chest.ChestManager;
import com.lanlalin.indiegame.view.dialog.ChestUpdateVipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class IntegralDialogTest {

    /**
     * Prefix of the claim request line; the tier's points and a query follow it.
     */
    private static final String CLAIM = "PUT /activity/api/v1/treasure/chest/integral/reward/";

    @Test
    public void claimsAReachedTierAndShowsItsReward() throws Exception {
        AppDriver app = AppDriver.home();
        // One chest gives 10 points, just enough for the 10-point tier.
        State.Account account = earnPoints(app, 1);
        List<Object> tiers = new ArrayList<>();
        // Loading the reward tiers answers once and is expected to cache the two tiers.
        new ChestManager().fetchIntegralRewards(app.top(), tiers::add);
        app.runUntil(() -> tiers.size() == 1, 5000);
        assertEquals(2, CenterCache.getInstance().loadChestRewards().size());
        IntegralDialog dialog = openTier(app, 10);
        assertEquals(2, dialog.listModel.getData().size());
        assertTrue(openButton(dialog).isEnabled());
        tap(app, "Open");
        app.runUntil(() -> showing(CampaignGetIntegralRewardDialog.class) != null, 5000);
        assertTrue(app.texts().contains("20 Diamonds"));
        // The tier's 20 diamonds are added to the account, which is expected to hold 90 before the
        // claim.
        assertEquals(90 + 20, account.diamonds);
    }

    @Test
    public void aTierIsClaimedOnceAndAnUnreachedOneStaysShutAndABackClosedDialogHearsNoMore() throws Exception {
        AppDriver app = AppDriver.home();
        State.Account account = earnPoints(app, 1);
        openTier(app, 10);
        tap(app, "Open");
        app.runUntil(() -> showing(CampaignGetIntegralRewardDialog.class) != null, 5000);
        // Reopening the same tier must let the server refuse with a toast, leaving the balance at
        // 110.
        IntegralDialog again = openTier(app, 10);
        tap(app, "Open");
        app.runUntil(() -> "Already claimed".equals(AppDriver.toast()), 5000);
        assertEquals(110, account.diamonds);
        // After a back-press close, a selector message must not reach the dialog; selectable stays
        // true.
        again.onBackPressed();
        Messenger.getDefault().send(-1, "token.item.selector");
        assertTrue(again.selectable.get());
        // Ten points do not reach the 30-point tier, so its Open button is disabled.
        IntegralDialog unreached = openTier(app, 30);
        assertFalse(openButton(unreached).isEnabled());
    }

    @Test
    public void aLowerVipIsOfferedTransformedAndGivenOnConfirm() throws Exception {
        AppDriver app = AppDriver.home();
        // Three chests give 30 points, and the server account's vip is set to 2 before the dialog
        // opens.
        earnPoints(app, 3).vip = 2;
        IntegralDialog dialog = openTier(app, 30);
        RecyclerView rewards = recycler(dialog.getWindow().getDecorView());
        // Selects the second reward row, the VIP one.
        rewards.getChildAt(1).performClick();
        app.run(100);
        tap(app, "Open");
        app.runUntil(() -> showing(ChestUpdateVipDialog.class) != null, 5000);
        assertTrue(app.texts().contains("You are VIP+; VIP 7 days became VIP+"));
        // The claim must not be sent while the VIP confirmation is still up; it goes out only
        // after OK.
        assertFalse(app.server.log.contains(CLAIM + "30?isAccept=1&rewardId=4&activityId=halloween"));
        tap(app, "OK");
        app.runUntil(() -> showing(CampaignGetIntegralRewardDialog.class) != null, 5000);
        assertTrue(app.server.log.contains(CLAIM + "30?isAccept=1&rewardId=4&activityId=halloween"));
        assertTrue(app.texts().contains("VIP+ 7 days"));
    }

    /** Opens the diamond chest this many times (10 points each) and loads the points, as the chest screen does. */
    private static State.Account earnPoints(AppDriver app, int chests) {
        ChestManager manager = new ChestManager();
        List<Object> done = new ArrayList<>();
        // Every open is started before any wait; done collects one callback per open.
        for (int i = 0; i < chests; i++) {
            manager.openChestBox(app.top(), "diamond", done::add);
        }
        app.runUntil(() -> done.size() == chests, 5000);
        // The points fetch adds one more callback, so done reaches chests + 1 once it answers.
        manager.fetchIntegral(app.top(), done::add);
        app.runUntil(() -> done.size() == chests + 1, 5000);
        return app.server.state.accounts.get(AccountCenter.newInstance().userId.get());
    }

    private static IntegralDialog openTier(AppDriver app, int points) {
        // showMessageResDialog is expected to show the IntegralDialog for this many points.
        DialogManager.getInstance().showMessageResDialog(app.top(), points);
        IntegralDialog dialog = showing(IntegralDialog.class);
        // Waits for both rewards of the tier, then 100 ms more so the rows are laid out before
        // they are clicked.
        app.runUntil(() -> dialog.listModel.getData().size() == 2, 5000);
        app.run(100);
        return dialog;
    }

    private static Button openButton(IntegralDialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "Open", View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains "Open", case-insensitive, cast to Button.
        return (Button) found.get(0);
    }

    private static RecyclerView recycler(View view) {
        // Depth-first search that returns the first RecyclerView found, or null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
