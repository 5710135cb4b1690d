/*
 * Tests call ChestManager directly from the home screen against the fake server. They cover box
 * info, selected items, opening a box for its price, reading integral points, the top-up dialog
 * when diamonds run short, an unknown box type and a logged-out visitor. Results arrive through
 * callbacks that append to lists. Each test therefore polls with runUntil until the expected count
 * appears, then reads balances from the server-side account.
 */
package com.lanlalin.indiegame.view.activity.chest;

import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.ObservableArrayList;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.indiegame.entity.ChestBoxInfo;
import com.lanlalin.indiegame.entity.ChestCenter;
import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.view.activity.base.TemplateLandActivity;
import com.lanlalin.indiegame.view.dialog.ChestTwoButtonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ChestManagerTest {

    /**
     * Server log prefix of an open-box request; the box type follows it.
     */
    private static final String OPEN = "PUT /activity/api/v1/treasure/chest?type=";

    @Test
    public void opensABoxForItsPriceAndHandsBackTheReward() throws Exception {
        AppDriver app = AppDriver.home();
        Activity home = app.top();
        State.Account account = account(app);
        ChestManager chests = new ChestManager();
        List<ChestBoxInfo> infos = new ArrayList<>();
        ObservableArrayList<String> banners = new ObservableArrayList<>();
        chests.fetchChestBoxInfo(home, "diamond", infos::add);
        app.runUntil(() -> infos.size() == 1, 5000);
        // The banners list is filled asynchronously; the test below waits for its two entries.
        chests.sendSelectedItems(home, banners);
        List<ChestOpenBox> opened = open(app, chests, "diamond");
        app.runUntil(() -> banners.size() == 2 && opened.size() == 1, 5000);
        assertEquals("100 Golds", opened.get(0).getName());
        // Worked example from the default 100 diamonds and 1000 golds: the diamond box costs 10,
        // giving 100 - 10 = 90, and rewards 100 golds, giving 1000 + 100 = 1100.
        assertEquals(90, account.diamonds);
        assertEquals(1100, account.golds);
        List<Integer> points = new ArrayList<>();
        chests.fetchIntegral(home, points::add);
        app.runUntil(() -> points.size() == 1, 5000);
        // The callback value and the ChestCenter singleton's observable must agree.
        assertEquals(10, (int) points.get(0));
        assertEquals(10, (int) ChestCenter.newInstance().integral.get());
    }

    @Test
    public void shortOfDiamondsOffersTopUpAndOkOpensIt() throws Exception {
        AppDriver app = AppDriver.home();
        Activity home = app.top();
        // Set below the diamond box price of 10, so opening asks to top up instead of sending the
        // purchase.
        account(app).diamonds = 5;
        ChestManager chests = new ChestManager();
        List<ChestOpenBox> opened = open(app, chests, "diamond");
        app.runUntil(() -> showing(ChestTwoButtonDialog.class) != null, 5000);
        assertTrue(app.texts().contains("Not enough diamonds. Top up now?"));
        tap(app, "Cancel");
        assertNull(showing(ChestTwoButtonDialog.class));
        assertSame(home, app.top());
        // The second attempt's list is not kept; the first list must still be empty at the end,
        // because no box was bought.
        open(app, chests, "diamond");
        app.runUntil(() -> showing(ChestTwoButtonDialog.class) != null, 5000);
        tap(app, "OK");
        // OK leads to the top-up screen, and the balance stays at 5.
        app.runUntil(() -> app.top() instanceof TemplateLandActivity, 5000);
        assertTrue(opened.isEmpty());
        assertEquals(5, account(app).diamonds);
    }

    @Test
    public void aWrongCodeIsRefusedAndAVisitorSendsNothing() throws Exception {
        AppDriver app = AppDriver.home();
        ChestManager chests = new ChestManager();
        List<ChestOpenBox> opened = open(app, chests, "pumpkin");
        // The server does receive the request for the unknown type, with activityId=halloween. The
        // extra 300 gives any late callback time to arrive before checking that nothing was
        // opened.
        app.runUntil(() -> app.server.log.contains(OPEN + "pumpkin&activityId=halloween"), 5000);
        app.run(300);
        assertTrue(opened.isEmpty());
        assertEquals(100, account(app).diamonds);
        // Once logged out, the open call sends no request at all, so golds stay at their default
        // 1000.
        AccountCenter.newInstance().login.set(false);
        open(app, chests, "gold");
        app.run(500);
        assertTrue(app.server.log.stream().noneMatch(line -> line.startsWith(OPEN + "gold")));
        assertEquals(1000, account(app).golds);
    }

    static State.Account account(AppDriver app) {
        // The server account is found by the userId that AccountCenter holds for the signed-in
        // user.
        return app.server.state.accounts.get(AccountCenter.newInstance().userId.get());
    }

    static List<ChestOpenBox> open(AppDriver app, ChestManager chests, String box) {
        // The returned list stays empty until the server answers and the callback adds the opened
        // box.
        List<ChestOpenBox> opened = new ArrayList<>();
        chests.openChestBox(app.top(), box, opened::add);
        return opened;
    }
}
