/*
 * Drives the game's recharge shop end to end: app action 4 on the host opens the shop, which must
 * list the $4.99 item. Bought while Play doesn't report it paid, the engine must hear
 * "onRechargeResult 1 0" and the host come back on top. Once play.setPaid("gcubes_300") is set, a
 * purchase must give "onRechargeResult 1 1" and leave the server account at 430 diamonds. With the
 * server stopped, reopening the shop must still show $4.99 from the list it kept.
 */
package app.recharge.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.PlayBillingService;
import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.indiegame.topup.TopUpTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RechargeShopTest {

    @Test
    public void theGamesRechargeShopBuysThroughGooglePlayTheGameHearsTheOutcomeAndTheListIsCached() throws Exception {
        AppDriver app = Games.home(null);
        PlayBillingService play = TopUpTest.billing();
        EchoesActivity host = Games.play(app);

        host.onAppActionTrigger(4, "");
        app.runUntil(() -> app.texts().contains("$4.99"), 5000);
        app.click("$4.99");
        app.click("$4.99");
        app.runUntil(() -> Games.engine().contains("onRechargeResult 1 0"), 5000);
        app.runUntil(() -> app.top() == host, 5000);

        play.setPaid("gcubes_300");
        app.click("$4.99");
        app.runUntil(() -> Games.engine().contains("onRechargeResult 1 1"), 5000);
        app.runUntil(() -> app.top() == host, 5000);
        // The account is looked up on the test server by the logged-in user's id.
        assertEquals(430, app.server.state.accounts.get(AccountCenter.newInstance().userId.get()).diamonds);

        // offline, the shop shows the list it kept from the server
        app.server.stop();
        host.onAppActionTrigger(4, "");
        app.run(300);
        assertTrue(app.texts().contains("$4.99"));
    }
}
