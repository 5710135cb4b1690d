/*
 * Tests the dress-room shop. It lists items with prices and builds a cart that holds one item per
 * type, with a separate total for diamonds and for gold. Pay is enabled only while balances cover
 * the totals, and a purchase changes both the fake server account and AccountCenter. Each server
 * refusal shows its own message. shop() opens the first tab, tap() clicks a row by its shown name
 * using find(), a depth-first search of visible TextViews, totals() reads the cart summary, and
 * payButton() reopens the cart dialog to reach its Buy button.
 */
package com.lanlalin.indiegame.view.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.view.activity.dress.DressRoomTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** The shop as the dress room's Shop button opens it, on its first tab (type 1). */
    private static AppDriver shop() throws Exception {
        // The shop is reached from the dress room and is ready once the first-tab item
        // clothes_tops.2 has loaded.
        AppDriver app = DressRoomTest.dressRoom();
        app.click("Shop");
        app.runUntil(() -> app.top() instanceof ShopActivity && app.texts().contains("clothes_tops.2"), 5000);
        return app;
    }

    /** Taps the shop item that shows this name, as a finger on its row would. */
    private static void tap(AppDriver app, String name) {
        // If no visible view shows this name, find returns null and the loop below throws.
        View view = find(app.top().getWindow().getDecorView(), name);
        // The name label itself has no click listener, so the walk climbs parent views until it
        // reaches the clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.run(100);
    }

    private static View find(View view, String text) {
        // Only shown TextViews with exactly this text match, so copies that are not shown in the
        // current window are skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched in order and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The cart's totals as the shop shows them: "diamonds/golds". */
    private static String totals(AppDriver app) {
        List<String> texts = app.texts();
        // Reads the text that follows each label. For example, "Diamonds: ", "30", "  Gold: ",
        // "200" gives "30/200". Both labels must match exactly, leading spaces included.
        return texts.get(texts.indexOf("Diamonds: ") + 1) + "/" + texts.get(texts.indexOf("  Gold: ") + 1);
    }

    /** Opens the cart dialog and returns its pay button. */
    private static View payButton(AppDriver app) {
        // Buy now is clicked on each call, so the dialog shows the cart and balances as they are
        // at that moment.
        app.click("Buy now");
        return find(app.dialog().getWindow().getDecorView(), "Buy");
    }

    @Test
    public void theShopListsItsItemsAndPayBuysWearsWhatWasBoughtAndRefreshesTheBalance() throws Exception {
        AppDriver app = shop();
        State.Account account = DressRoomTest.account(app);
        // Prices as listed: clothes_tops.2 costs 30, clothes_pants.3 costs 200 and custom_shoes.2
        // costs 150.
        assertTrue(app.texts().containsAll(List.of("clothes_tops.2", "30", "clothes_pants.3", "200", "custom_shoes.2", "150")));

        tap(app, "clothes_tops.2");
        tap(app, "clothes_pants.3");
        assertEquals("30/200", totals(app));
        payButton(app).performClick();
        // Paying 30 diamonds from 100 leaves 70, and paying 200 gold from 1000 leaves 800.
        app.runUntil(() -> AccountCenter.newInstance().diamonds.get() == 70L, 5000);

        // Ids 111 and 112 are the two bought items. They are owned and also put on.
        assertEquals(List.of(111L, 112L), account.owned);
        assertEquals(800L, account.golds);
        assertTrue(account.dressing.containsAll(List.of(111L, 112L)));
        assertEquals(800L, (long) AccountCenter.newInstance().golds.get());
        // Both rows turn to Bought and the cart empties.
        app.runUntil(() -> app.texts().stream().filter("Bought"::equals).count() == 2, 3000);
        assertEquals("0/0", totals(app));
    }

    @Test
    public void theCartHoldsOneItemPerTypeAndTotalsEachCurrencyAndNeverTakesAnOwnedItem() throws Exception {
        AppDriver app = DressRoomTest.dressRoom();
        // Item 113 is owned on the server before the shop opens, so one row shows Bought as soon
        // as the list loads.
        DressRoomTest.account(app).owned.add(113L);
        app.click("Shop");
        app.runUntil(() -> app.top() instanceof ShopActivity && app.texts().contains("Bought"), 5000);

        tap(app, "clothes_tops.2");
        tap(app, "clothes_pants.3");
        assertEquals("30/200", totals(app));
        // clothes_tops.4 replaces clothes_tops.2 because both are tops. The diamond total drops to
        // 0, and 200 gold plus 120 gold gives 320.
        tap(app, "clothes_tops.4");
        assertEquals("0/320", totals(app));
        tap(app, "custom_shoes.2");
        // Tapping custom_shoes.2 leaves the totals unchanged.
        assertEquals("0/320", totals(app));
        tap(app, "clothes_pants.3");
        // Tapping clothes_pants.3 again takes it out of the cart: 320 minus 200 leaves 120.
        assertEquals("0/120", totals(app));

        app.click("Tops");
        // Changing tabs empties the cart.
        assertEquals("0/0", totals(app));
        app.top().findViewById(R.id.rbDress4).performClick();
        app.runUntil(() -> app.texts().contains("custom_scarf.1"), 3000);
        // The rbDress4 tab lists custom_scarf.1, and its price shows as Free.
        assertTrue(app.texts().contains("Free"));
    }

    @Test
    public void payIsOpenOnlyWhileBothBalancesCoverTheTotals() throws Exception {
        AppDriver app = shop();
        tap(app, "clothes_tops.2");
        // With 0 gold, the rule is diamonds at or above the 30-diamond total: 29 disables Pay and
        // 30 enables it. Adding clothes_pants.3 then needs 200 gold, so Pay is disabled again.
        AccountCenter.newInstance().golds.set(0L);
        AccountCenter.newInstance().diamonds.set(29L);
        assertFalse(payButton(app).isEnabled());
        AccountCenter.newInstance().diamonds.set(30L);
        assertTrue(payButton(app).isEnabled());
        tap(app, "clothes_pants.3");
        assertFalse(payButton(app).isEnabled());
    }

    @Test
    public void eachRefusalOfTheServerShowsItsMessageAndBuysNothing() throws Exception {
        AppDriver app = shop();
        State.Account account = DressRoomTest.account(app);

        tap(app, "clothes_tops.2");
        // Only the server balance changes here; AccountCenter still shows enough, so Pay is
        // allowed and the server does the refusing.
        account.diamonds = 0;
        payButton(app).performClick();
        app.runUntil(() -> "Not enough diamonds".equals(AppDriver.toast()), 3000);

        account.diamonds = 100;
        tap(app, "clothes_tops.2");
        tap(app, "clothes_pants.3");
        account.golds = 0;
        payButton(app).performClick();
        app.runUntil(() -> "Not enough gold".equals(AppDriver.toast()), 3000);

        account.golds = 1000;
        // Item 112 is owned only on the server, so the app still lets it into the cart.
        account.owned.add(112L);
        payButton(app).performClick();
        app.runUntil(() -> app.texts().contains("You already own this item"), 3000);

        // Taking clothes_pants.3 out again leaves custom_glasses.1 as the item in the next
        // payment.
        tap(app, "clothes_pants.3");
        app.top().findViewById(R.id.rbDress4).performClick();
        app.runUntil(() -> app.texts().contains("custom_glasses.1"), 3000);
        tap(app, "custom_glasses.1");
        payButton(app).performClick();
        app.runUntil(() -> app.texts().contains("Sold out"), 3000);

        tap(app, "custom_glasses.1");
        ShopDecorationInfo withdrawn = new ShopDecorationInfo();
        withdrawn.setId(999L);
        // A decoration-change message carrying the unknown id 999 with add set comes before the
        // next payment, which then comes back as not valid.
        Messenger.getDefault().send(withdrawn.setAdd(true), "token.decoration.detail.change");
        payButton(app).performClick();
        app.runUntil(() -> app.texts().contains("This item is not valid"), 3000);

        // None of the five refusals changed what the account owns or either balance.
        assertEquals(List.of(112L), account.owned);
        assertEquals(100L, account.diamonds);
        assertEquals(1000L, account.golds);
    }
}
