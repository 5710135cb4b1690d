/*
 * Tests the top-up page and its purchase paths. home() starts the app from its start screen with
 * the extra pay channels switched on or off in the server config. openTopUp() opens the page
 * through the navigator the app uses, and billing() registers a billing service for the app to
 * bind when it reaches the store. Google purchases are checked through the server's diamond
 * balance, the number of order posts and what stays in the billing service's purchase list. Web
 * channels are checked through the URI sent out of the app.
 */
package com.lanlalin.indiegame.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.PlayBillingService;
import com.example.googlepay.GooglePayActivity;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.TemplateLandNavigator;
import com.lanlalin.indiegame.view.activity.main.MainActivity;
import com.lanlalin.indiegame.view.activity.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import gameserver.GameServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Test
    public void topUpPageListsTheServersProductsWithTheirPictures() throws Exception {
        // Products and prices come from the server, and the first image in the list must have a
        // drawable loaded.
        AppDriver app = home(false);
        Activity page = openTopUp(app);
        assertEquals("Top up", app.texts().get(0));
        assertTrue(app.texts().containsAll(Arrays.asList("60", "$0.99", "300", "$4.99", "980", "$14.99")));
        assertNotNull(firstImage(page.findViewById(R.id.rvData)).getDrawable());
    }

    @Test
    public void withoutGoodsThePageSaysSo() throws Exception {
        AppDriver app = home(false);
        // An empty product list from the server makes the page show "No goods".
        app.server.state.configs.put("pay-products", GameServer.list());
        openTopUp(app);
        app.runUntil(() -> app.texts().contains("No goods"), 5000);
    }

    @Test
    public void payChannelsShowGoogleFirstThenTheServersAndAWebChannelOpensThePayPage() throws Exception {
        AppDriver app = home(true);
        // Registers a browser for http view intents so the app finds an activity that can open the
        // web pay page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser());
        openTopUp(app);
        app.click("$4.99");
        app.runUntil(() -> app.texts().contains("card"), 5000);
        // From the product title onward, the channel dialog lists the amount, the bonus and the
        // price, then Google Play first, then the server's channels, then Cancel.
        assertEquals(Arrays.asList("300 Diamonds", "300", "+30", "$4.99", "Google Play", "paypal", "card", "Cancel"),
                app.texts().subList(app.texts().indexOf("300 Diamonds"), app.texts().size()));
        // This tap calls performClick on the nearest clickable ancestor instead of sending touch
        // events.
        tap(app.dialog().getWindow().getDecorView(), "paypal");
        app.run(100);
        // The last external intent carries the web pay path, with product, channel, currency and
        // user id as query parameters.
        Uri page = app.external.get(app.external.size() - 1).getData();
        assertEquals("/web/public/pay/api/v2/public/pay/signature", page.getPath());
        assertEquals("gcubes_300", page.getQueryParameter("productId"));
        assertEquals("paypal", page.getQueryParameter("pmId"));
        assertEquals("USD", page.getQueryParameter("currency"));
        assertEquals(String.valueOf(AccountCenter.newInstance().userId.get()), page.getQueryParameter("userId"));
    }

    @Test
    public void channelsLoadForALocaleWithoutCountryButStayHiddenInACopyFromGooglePlay() throws Exception {
        // A language-only locale still loads the third-party channels from the server. With the
        // installer set to the Play store, however, only Google Play is shown.
        Locale.setDefault(new Locale("en"));
        Application application = RuntimeEnvironment.getApplication();
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.android.vending");
        AppDriver app = home(true);
        openTopUp(app);
        app.click("$4.99");
        app.run(1000);
        assertTrue(app.server.log.contains("GET /pay/api/v2/pay/third/part?productId=gcubes_300"));
        assertTrue(app.texts().contains("Google Play"));
        assertFalse(app.texts().contains("paypal"));
    }

    @Test
    public void anUnpaidGooglePurchaseFailsAndAnEarlierPaidOneIsCreditedOnceAndUsedUp() throws Exception {
        AppDriver app = home(false);
        PlayBillingService play = billing();
        // A different product is already paid when gcubes_300 is bought. The new purchase fails,
        // and the older one is credited once: 100 + 60 = 160 diamonds, with a single order post.
        play.setPaid("gcubes_60");
        openTopUp(app);
        app.click("$4.99");
        app.click("Google Play");
        app.runUntil(() -> "Payment failed".equals(AppDriver.toast()), 5000);
        // The credited purchase is consumed, so the billing service's purchase list becomes empty.
        app.runUntil(() -> play.queryPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty(), 5000);
        assertFalse(app.top() instanceof GooglePayActivity);
        assertEquals(160, app.server.state.accounts.get(AccountCenter.newInstance().userId.get()).diamonds);
        assertEquals(1, Collections.frequency(app.server.log, "POST /pay/api/v1/pay/google/orders"));
    }

    @Test
    public void aPaidGooglePurchaseIsCreditedByTheServerAndUsedUp() throws Exception {
        AppDriver app = home(false);
        PlayBillingService play = billing();
        // With gcubes_300 paid, the $4.99 product credits 300 diamonds plus its 30 bonus, so 100 +
        // 330 = 430.
        play.setPaid("gcubes_300");
        openTopUp(app);
        app.click("$4.99");
        app.click("Google Play");
        // Waits for the app's own balance and then for the purchase screen to close, before
        // checking the server's balance and that the purchase was consumed.
        app.runUntil(() -> AccountCenter.newInstance().diamonds.get() == 430, 5000);
        app.runUntil(() -> !(app.top() instanceof GooglePayActivity), 5000);
        assertEquals(430, app.server.state.accounts.get(AccountCenter.newInstance().userId.get()).diamonds);
        assertTrue(play.queryPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
    }

    @Test
    public void aPurchaseTheServerRefusesShowsInvalidOrderAndIsKept() throws Exception {
        AppDriver app = home(false);
        PlayBillingService play = billing();
        play.setPaid("gcubes_300");
        openTopUp(app);
        // Emptying the server's products after the page has opened makes the server refuse the
        // order. The balance stays at 100, and the purchase stays unconsumed in the list.
        app.server.state.configs.put("pay-products", GameServer.list());
        app.click("$4.99");
        app.click("Google Play");
        app.runUntil(() -> "Invalid order".equals(AppDriver.toast()), 5000);
        app.runUntil(() -> !(app.top() instanceof GooglePayActivity), 5000);
        assertEquals(100, app.server.state.accounts.get(AccountCenter.newInstance().userId.get()).diamonds);
        assertEquals(Arrays.asList("gcubes_300"), play.queryPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));
    }

    /** The home page, with the other pay channels switched on or off in the app's config. */
    @SuppressWarnings("unchecked")
    public static AppDriver home(boolean morePay) throws Exception {
        // Assumes the server config already holds an "indiegame-config" map. Only its openMorePay
        // entry is changed before launch.
        AppDriver app = new AppDriver();
        ((Map<String, Object>) app.server.state.configs.get("indiegame-config")).put("openMorePay", morePay);
        app.launch(StartActivity.class, null);
        app.runUntil(() -> app.top() instanceof MainActivity, 15000);
        return app;
    }

    /** The top-up page, opened as the shop, the dress room and error 5006 open it. */
    static Activity openTopUp(AppDriver app) {
        Activity from = app.top();
        // Opens TopUpFragment in a template activity titled with the top-up string. The wait below
        // ends once a new activity is on top and shows more than one text.
        TemplateLandNavigator.startTemplateLand(from, TopUpFragment.class, null, from.getString(R.string.top_up_bcube));
        app.runUntil(() -> app.top() != from && app.texts().size() > 1, 5000);
        return app.top();
    }

    /** The Play store's billing service stand-in, bound by the app's billing helper. */
    public static PlayBillingService billing() {
        PlayBillingService play = new PlayBillingService();
        // Robolectric hands this object to the app when the app binds a service with this
        // component name.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "InAppBillingService"), play);
        return play;
    }

    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.browser";
        info.activityInfo.name = "Browser";
        return info;
    }

    /** Taps the row that shows the text, as a finger would: the nearest clickable view takes it. */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs from the matched text to its nearest clickable ancestor and clicks it.
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Stops at the first click that ran a listener. performClick returns false when there
            // is no listener, and then the search goes on to the later siblings.
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static ImageView firstImage(View view) {
        // Depth-first search that returns the first ImageView found in the list.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
