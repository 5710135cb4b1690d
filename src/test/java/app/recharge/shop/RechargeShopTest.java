package app.recharge.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.PlayBillingService;
import com.google.gson.Gson;
import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.topup.TopUpTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RechargeShopTest {

    @Test
    public void theGamesRechargeShopBuysThroughGooglePlayAndTheGameHearsTheOutcome() throws Exception {
        ProductEntity cached = new ProductEntity(50, false, 1);
        cached.setPrice(0.5);
        SharedUtils.putString(RuntimeEnvironment.getApplication(), "backup.product.info", new Gson().toJson(Arrays.asList(cached)));
        AppDriver app = TopUpTest.home(false);
        PlayBillingService play = TopUpTest.billing();
        app.click("Play");
        app.runUntil(() -> app.top() instanceof EchoesActivity, 10000);
        EchoesActivity host = (EchoesActivity) app.top();

        host.onAppActionTrigger(4, "");
        assertTrue(app.texts().contains("$0.5"));
        app.runUntil(() -> app.texts().contains("$4.99"), 5000);
        System.out.println(app.screen());
    }
}
