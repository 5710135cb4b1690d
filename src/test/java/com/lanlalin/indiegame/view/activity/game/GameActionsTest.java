/*
 * Tests how EchoesActivity connects the game engine and the app. Numbered app actions open screens
 * and dialogs. The gold/diamond "don't remind" choice is stored in UserCacheManager and sent back
 * to the engine when a map loads. Message-bus messages become engine calls. Games.engine() records
 * each engine call as text such as "onGameActionTrigger 7", and the tests count or order those
 * strings.
 */
package com.lanlalin.indiegame.view.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.manager.UserCacheManager;
import com.lanlalin.messager.MessageBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class GameActionsTest {

    /**
     * Counts exact matches among all engine calls recorded so far.
     */
    private static long count(String engineCall) {
        return Games.engine().stream().filter(engineCall::equals).count();
    }

    /** Runs an action the engine asks for and names the screen it opened; back in the game afterwards. */
    private static String open(AppDriver app, EchoesActivity host, int action) {
        // The activity on top wins over a dialog, and null means nothing opened. Afterwards the
        // dialog is dismissed and pushed activities are finished until the host is on top again,
        // so the next call starts from the game.
        host.onAppActionTrigger(action, "");
        app.run(300);
        String screen = app.top() != host ? app.top().getClass().getSimpleName()
                : app.dialog() != null ? app.dialog().getClass().getSimpleName() : null;
        if (app.dialog() != null) {
            app.dialog().dismiss();
        }
        // run(100) after each finish lets the next activity come to the top before the loop checks
        // again.
        while (app.top() != host) {
            app.top().finish();
            app.run(100);
        }
        return screen;
    }

    @Test
    public void theEnginesAppActionsOpenTheirScreens() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity host = Games.play(app);

        assertEquals("SettingDialog", open(app, host, 1));
        assertEquals("InboxActivity", open(app, host, 2));
        assertEquals("TemplateLandActivity", open(app, host, 3));
        assertEquals("RechargeShopDialog", open(app, host, 4));
        assertEquals("DressActivity", open(app, host, 6));
        assertEquals("MoreGameDialog", open(app, host, 7));
        // The log is cleared so that the turntable request checked below can only come from action
        // 11.
        app.server.log.clear();
        open(app, host, 11);
        assertTrue(app.server.log.contains("GET /game/api/v1/game/g1053/turntable"));
        assertEquals(1, count("onGameActionTrigger 7"));
        assertEquals(1, count("onGameActionTrigger 9"));
    }

    @Test
    public void theDontRemindChoiceIsStoredAndReadBackWhenTheNextMapLoads() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity host = Games.play(app);
        long userId = AccountCenter.newInstance().userId.get();

        // Action 10 stores "show the dialog" and action 9 clears it, per user, as the assertions
        // show.
        host.onAppActionTrigger(10, "");
        assertTrue(UserCacheManager.getInstance().isShowGoldDiamondDialog(userId));
        host.onLoadMapComplete(2);
        host.onAppActionTrigger(9, "");
        assertFalse(UserCacheManager.getInstance().isShowGoldDiamondDialog(userId));
        host.onLoadMapComplete(3);

        // The regex keeps only triggers 10 and 11, so other engine calls do not affect the order
        // being compared.
        assertEquals(List.of("onGameActionTrigger 10", "onGameActionTrigger 11", "onGameActionTrigger 11",
                "onGameActionTrigger 10", "onGameActionTrigger 10"),
                Games.engine().stream().filter(m -> m.matches("onGameActionTrigger 1[01]")).collect(Collectors.toList()));
    }

    @Test
    public void theAppsMessagesReachTheEngineOnce() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity host = Games.play(app);
        // Starting play sends triggers 6 and 8; the test waits for both, then checks that each
        // arrived once.
        app.runUntil(() -> count("onGameActionTrigger 6") + count("onGameActionTrigger 8") >= 2, 5000);

        assertEquals(1, count("onGameActionTrigger 6"));
        assertEquals(1, count("onGameActionTrigger 8"));
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.game.refresh.dress");
        app.run(100);
        assertEquals(1, count("onGameActionTrigger 1"));
        // Hiding and then showing ads flips the "is.show.ads" preference. By the end the engine
        // has seen trigger 5 once and trigger 4 twice.
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.hide.ads");
        app.run(100);
        assertFalse(SharedUtils.getBoolean(host, "is.show.ads"));
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.show.ads");
        app.run(100);
        assertTrue(SharedUtils.getBoolean(host, "is.show.ads"));
        assertEquals(1, count("onGameActionTrigger 5"));
        assertEquals(2, count("onGameActionTrigger 4"));

        // This message ends the game and brings the app back to MainActivity.
        MessageBus.getInstance().send("token.mtp.kill.process");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("MainActivity"), 5000);
    }
}
