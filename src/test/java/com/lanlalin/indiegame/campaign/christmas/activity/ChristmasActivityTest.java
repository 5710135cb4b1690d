/*
 * Robolectric tests drive the Christmas campaign screen the way a user would. Each test starts
 * from an AppDriver on the home page and may first change the server's account state. It then
 * opens the campaign activity, taps texts, and checks what the screen and its dialogs show and
 * which requests reached the server log. The static helpers at the end are also used from other
 * tests. tap finds a visible TextView by its exact text, looking in the showing dialog before the
 * top activity, and sends a down/up touch pair at its centre. dialogTexts lists a dialog's
 * visible, non-empty texts in tree order.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.googlepay.GooglePayActivity;
import com.android.vending.billing.PlayBillingService;
import com.example.googlepay.PayMessage;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.christmas.dialog.ChristmasProductDialog;
import com.lanlalin.indiegame.christmas.simple.SimpleDialog;
import com.lanlalin.indiegame.topup.TopUpTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ChristmasActivityTest {

    /**
     * Holds each pay message heard on the messenger as "pay <code>". JUnit 4 creates a new
     * instance for each test, so every test starts with an empty list.
     */
    private final List<String> sent = new ArrayList<>();

    /** Android removes a finished activity's windows with it; the dialogs a test leaves open go the same way. */
    @After
    public void closeDialogs() {
        // Drops anything this instance registered, such as the pay listener, so an instance from a
        // finished test no longer hears messages sent during later tests.
        Messenger.getDefault().unregister(this);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void showsLevelRewardsGiftsAndItsDialogsFromTheManifestEntry() throws Exception {
        AppDriver app = open(AppDriver.home());
        // Reading the texts waits for the countdown, which marks that the activity data has
        // loaded. Only the prefix "Ends in 2d " is matched, so the rest of the countdown text may
        // be anything.
        app.runUntil(() -> app.texts().stream().anyMatch(text -> text.startsWith("Ends in 2d ")), 3000);
        List<String> texts = app.texts();
        // The whole text list is passed as the failure message, so a missing "30/100" progress
        // shows everything that was on screen.
        assertTrue(texts.toString(), texts.contains("30/100"));
        assertTrue(texts.contains("+1 levels") && texts.contains("x100") && texts.contains("x15"));
        assertTrue(texts.contains("$4.99") && texts.contains("$9.99"));

        // Tapping a level's label brings that level's rewards into the screen's texts. For level 3
        // these are the hat and the VIP days.
        tap(app, "+3 levels");
        assertTrue(app.texts().contains("Christmas hat 5"));
        assertTrue(app.texts().contains("VIP 7 days"));
        tap(app, "Rules");
        // Index 1 skips the dialog's first text and compares the text that follows it.
        assertEquals("Earn experience in games to level up and claim a reward at each level.", dialogTexts(app).get(1));
        tap(app, "Got it");
        tap(app, "FAQ");
        assertEquals("Play games to earn experience and level up. Each level unlocks rewards.", dialogTexts(app).get(1));
        tap(app, "Got it");
        tap(app, "Gift log");
        assertTrue(app.dialog() instanceof SimpleDialog);
        // The gift log opens a SimpleDialog, and it must have fetched the accept history from the
        // server.
        assertTrue(app.server.log.contains("GET /activity/api/v1/activity/christmas/gift/accept/history?activityId=christmas"));
    }

    @Test
    public void claimsAReachedRewardOnceAndOffersTheGiftsForAPaidOne() throws Exception {
        AppDriver app = open(AppDriver.home());
        // The first tap on a reached free reward claims it. The dialog shows only the reward text,
        // and the gold balance rises to 1100 once the claim is credited.
        tap(app, "x100");
        assertEquals(List.of("x100"), dialogTexts(app));
        app.runUntil(() -> AccountCenter.newInstance().golds.get() == 1100, 3000);
        // After the claim, a second tap opens no dialog and a third sends nothing more, so the log
        // must still hold exactly one PUT for gift 1.
        tap(app, "x100");
        assertNull(app.dialog());
        tap(app, "x100");
        assertEquals(1, count(app, "PUT /activity/api/v1/activity/christmas/gifts/1?type=free&activityId=christmas"));

        // While the paid track is locked, a paid reward asks to unlock it, and "Buy now" then
        // lists the gift products with their prices.
        tap(app, "x15");
        assertEquals(List.of("Unlock the paid rewards", "Cancel", "Buy now"), dialogTexts(app));
        tap(app, "Buy now");
        assertTrue(dialogTexts(app).containsAll(List.of("$9.99", "$24.99", "$49.99")));
        // Cancelling the product dialog means the next dialogTexts call reads the gift log's
        // dialog instead of this one.
        app.dialog().cancel();
        tap(app, "Gift log");
        // The gift log lists the claimed free reward's texts: its level and its amount.
        assertEquals(List.of("+1 levels", "x100"), dialogTexts(app));
    }

    @Test
    public void ordersAGiftAndStartsItsGooglePurchase() throws Exception {
        // Registers the billing service for binding before the app starts, so the purchase flow
        // can connect to it.
        TopUpTest.billing();
        AppDriver app = open(AppDriver.home());
        // Records the result code the purchase screen sends back on this token.
        Messenger.getDefault().register(this, "token.recharge.pay", PayMessage.class, message -> sent.add("pay " + message.code));
        tap(app, "Buy now");
        // touch sends the tap without running the app afterwards. The loop below advances the main
        // looper itself while it waits for the started activity.
        touch(app, "$24.99");
        Intent intent = null;
        // Polls for up to three seconds. Each pass idles the main looper for 50 ms of simulated
        // time, sleeps 20 ms of real time so other threads can progress, and then peeks at the
        // next started-activity intent without removing it.
        for (long end = System.currentTimeMillis() + 3000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        // The chosen gift's product is ordered on the server with a PUT that carries its product
        // id.
        assertTrue(app.server.log.contains("PUT /activity/api/v1/activity/christmas/products/and.gift.15?activityId=christmas"));
        // The purchase screen gets three extras: the product id, the messenger token to answer on,
        // and the user id.
        assertEquals(GooglePayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("and.gift.15", intent.getStringExtra("google.pay.good.id"));
        assertEquals("token.recharge.pay", intent.getStringExtra("google.pay.token"));
        assertEquals(String.valueOf(account(app).userId), intent.getStringExtra("google.pay.extras"));
        // The test waits until the campaign is back on top. By then some pay message must have
        // been heard, none with code 5, and the product dialog must still be showing.
        app.runUntil(() -> app.top() instanceof ChristmasActivity, 5000);
        assertFalse(sent.isEmpty() || sent.contains("pay 5"));
        assertTrue(app.dialog() instanceof ChristmasProductDialog);
        app.dialog().cancel();
        // The purchase was not credited, so the paid reward still asks to be unlocked.
        tap(app, "x15");
        assertEquals("Unlock the paid rewards", dialogTexts(app).get(0));
    }

    @Test
    public void aGiftPaidOnGooglePlayAndCreditedUnlocksThePaidRewards() throws Exception {
        PlayBillingService play = TopUpTest.billing();
        // Marks the gift's product as already paid in the billing service, so the purchase below
        // succeeds and the server can credit it.
        play.setPaid("and.gift.15");
        AppDriver app = open(AppDriver.home());
        tap(app, "Buy now");
        tap(app, "$24.99");
        // The paid gift list is expected to be fetched twice, the second time after the unlock.
        app.runUntil(() -> dialogTexts(app).contains("Unlocked"), 5000);
        tap(app, "OK");
        assertEquals(2, count(app, "GET /activity/api/v1/activity/christmas/gifts?type=paid&activityId=christmas"));
        tap(app, "x15");
        // Claiming the x15 paid reward adds 15 diamonds to the account's 100, giving 115.
        assertEquals(115, account(app).diamonds);
    }

    @Test
    public void fastUpgradeAddsAndRemovesLevelsWithTheirRewardsAndCost() throws Exception {
        AppDriver app = open(AppDriver.home());
        // The fast-upgrade dialog opens at +1 level, which costs 20 diamonds, and shows that
        // level's reward.
        tap(app, "Level up");
        assertEquals(List.of("-", "+1", "+", "20", "x10", "Cancel", "OK"), dialogTexts(app));
        // Each "+" adds one level, and the app runs 400 ms between taps.
        for (int i = 0; i < 3; i++) {
            tap(app, "+");
            app.run(400);
        }
        // After three taps the dialog shows +4 levels at 20 diamonds each, 80 in all, with the
        // rewards of all four levels. "-" removes the top level and its hat, bringing the cost
        // back to 60.
        assertEquals(List.of("-", "+4", "+", "80", "x10", "x300", "VIP 7 days", "Christmas hat 5", "Cancel", "OK"), dialogTexts(app));
        tap(app, "-");
        assertEquals(List.of("-", "+3", "+", "60", "x10", "x300", "VIP 7 days", "Cancel", "OK"), dialogTexts(app));
        app.run(400);
        tap(app, "+");
        // Confirming +4 spends 80 of the account's 100 diamonds, leaving 20, and the screen then
        // shows level 5.
        tap(app, "OK");
        assertEquals(List.of("Upgraded by 4 levels", "OK"), dialogTexts(app));
        assertEquals(20, account(app).diamonds);
        tap(app, "OK");
        assertTrue(app.texts().contains("5"));

        tap(app, "+3 levels");
        // The level-3 hat is now reached, so tapping it claims it: the integral reward dialog
        // shows and the account owns item 9005.
        tap(app, "Christmas hat 5");
        assertEquals("CampaignGetIntegralRewardDialog", app.dialog().getClass().getSimpleName());
        assertTrue(account(app).owned.contains(9005L));
    }

    @Test
    public void withoutDiamondsTheUpgradeSendsToTopUpAndKeepsTheLevel() throws Exception {
        AppDriver app = AppDriver.home();
        // Set before the screen opens, so the app reads 10 diamonds, fewer than the 20 that one
        // level costs. The balance and the 30/100 progress must stay unchanged.
        account(app).diamonds = 10;
        open(app);
        tap(app, "Level up");
        tap(app, "OK");
        assertTrue(dialogTexts(app).contains("Not enough diamonds. Top up now?"));
        assertEquals(10, account(app).diamonds);
        assertTrue(app.texts().contains("30/100"));
    }

    @Test
    public void aVipRewardOnVipConvertsShowsTheDaysRefreshesTheProfileAndOffersPrivileges() throws Exception {
        AppDriver app = AppDriver.home();
        // VIP is set and the level is raised through the server before the screen opens, so the
        // VIP reward is reachable when it is tapped.
        account(app).vip = 1;
        upgrade(app, 3);
        open(app);
        // After the second tap, the dialog shows the VIP days going from 0 to 7.
        tap(app, "VIP 7 days");
        tap(app, "VIP 7 days");
        assertEquals(List.of("0 days", "  →  ", "7 days", "Cancel", "OK"), dialogTexts(app));
        // Claiming the VIP reward also fetches the user details again.
        assertTrue(app.server.log.contains("POST /user/api/v1/user/details/info"));
        tap(app, "OK");
        assertEquals(List.of("Unlock more privileges", "Cancel", "Download"), dialogTexts(app));
        tap(app, "Download");
        // app.external holds the intents sent out of the app, and the last one must open the store
        // page.
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlalin.blockymods",
                app.external.get(app.external.size() - 1).getDataString());
    }

    @Test
    public void theTopLevelCanBePickedAndALockedRewardSendsBackToTheGame() throws Exception {
        AppDriver app = open(AppDriver.home());
        // Scrolls the level list to position 29, which is the 30th row counting from zero, so the
        // "+30 levels" label is laid out and can be tapped.
        RecyclerView rows = find(app.top().getWindow().getDecorView(), RecyclerView.class);
        rows.scrollToPosition(29);
        app.run(200);
        tap(app, "+30 levels");
        assertTrue(app.texts().contains("30"));
        // Level 30 is above the account's level, so its hat is locked, and the dialog offers a way
        // back to the game.
        tap(app, "Christmas hat 30");
        assertEquals(List.of("Your level is too low", "Cancel", "OK"), dialogTexts(app));
        Activity campaign = app.top();
        tap(app, "OK");
        // OK finishes the campaign screen, and no claim for gift 30 reaches the server.
        assertTrue(campaign.isFinishing());
        assertFalse(app.server.log.toString().contains("PUT /activity/api/v1/activity/christmas/gifts/30"));
    }

    @Test
    public void withoutTheServerTheListsStopLoadingAndSayThereIsNothing() throws Exception {
        AppDriver app = AppDriver.home();
        // Stopping the server before the screen opens makes every campaign request fail.
        app.server.stop();
        open(app);
        // Both lists show "No data", and a toast is shown.
        assertEquals(2, app.texts().stream().filter("No data"::equals).count());
        assertNotNull(AppDriver.toast());
    }

    /** The campaign screen, started from its manifest entry once the app is on its home page. */
    public static AppDriver open(AppDriver app) {
        // Null extras start the activity the way its manifest entry is started, and the app then
        // runs 500 ms so the first requests can answer.
        app.launch(ChristmasActivity.class, null);
        app.run(500);
        return app;
    }

    public static State.Account account(AppDriver app) {
        // Takes the first account the map yields, which is the account the app uses when the state
        // holds a single account.
        return app.server.state.accounts.values().iterator().next();
    }

    /** Fast upgrade through the server, as the account itself. */
    static void upgrade(AppDriver app, int levels) throws Exception {
        // Sends the upgrade PUT directly with the account's userId and Access-Token headers,
        // bypassing the UI, so a test can start at a higher level.
        HttpURLConnection connection = (HttpURLConnection) new URL(app.server.url()
                + "/activity/api/v1/activity/christmas/upgrade?activityId=christmas&level=" + levels).openConnection();
        connection.setRequestMethod("PUT");
        connection.setRequestProperty("userId", String.valueOf(account(app).userId));
        connection.setRequestProperty("Access-Token", account(app).accessToken);
        // getResponseCode sends the request, and any status other than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    static int count(AppDriver app, String request) {
        // Counts exact matches only, so a request with different query parameters is not counted.
        return (int) app.server.log.stream().filter(request::equals).count();
    }

    /** A finger's tap on the text shown (in a showing dialog first): it reaches whatever view lies on top there. */
    public static void tap(AppDriver app, String text) {
        touch(app, text);
        // Runs the app 300 ms after the touch so the tap's effects, such as dialogs and requests,
        // show up before the next check.
        app.run(300);
    }

    static void touch(AppDriver app, String text) {
        // Looks in the showing dialog first and falls back to the top activity. The touch goes to
        // the root the view was found in, so window coordinates and window agree.
        Dialog dialog = app.dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : null;
        View view = root != null ? find(root, text) : null;
        if (view == null) {
            root = app.top().getWindow().getDecorView();
            view = find(root, text);
        }
        // On failure the message includes app.screen(), showing what was on screen.
        assertNotNull("no view shows \"" + text + "\"; screen:\n" + app.screen(), view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre. For example, a 100×50 view at (40, 200) in its window is hit
        // at (90, 225).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a click. Sending them
        // through the root lets whichever view is on top at that point take it, not necessarily
        // the TextView found.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns an empty list when no dialog is showing.
     */
    public static List<String> dialogTexts(AppDriver app) {
        List<String> texts = new ArrayList<>();
        if (app.dialog() != null) {
            collect(app.dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text inside a hidden
        // layout is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so text with spans still matches a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first view of the given type, ignoring visibility. The root
     * itself is returned when it matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
