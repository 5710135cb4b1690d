package com.lanlalin.indiegame.view.start.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.indiegame.api.MailHelper;
import com.lanlalin.indiegame.friend.ui.FriendScreenTest;
import com.lanlalin.indiegame.view.activity.inbox.InboxTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RedPointTest {

    private static boolean engineHeard(int trigger) {
        return ShadowLog.getLogsForTag("EchoesEngine").stream().anyMatch(log -> log.msg.equals("onGameActionTrigger " + trigger));
    }

    @Test
    public void theLoadedMapAsksForRedPointsAndTheGameHearsNewMailAndFriendRequests() throws Exception {
        AppDriver app = AppDriver.home();
        FriendScreenTest.game(app);
        app.runUntil(() -> engineHeard(6) && engineHeard(8), 5000);
        assertTrue(app.server.log.contains("GET /mailbox/api/v1/mail/new"));
        assertTrue(app.server.log.contains("GET /friend/api/v1/friends/requests?pageNo=0&pageSize=10"));
    }

    @Test
    public void onceEveryMailIsReadTheNextMapRaisesOnlyTheFriendRedPoint() throws Exception {
        AppDriver app = AppDriver.home();
        EchoesActivity game = FriendScreenTest.game(app);
        app.runUntil(() -> engineHeard(6), 5000);
        InboxTest.answer(app, l -> MailHelper.updateMailStatus(game, 2, new Long[]{1L, 2L}, l));
        ShadowLog.clear();
        game.onLoadMapComplete(1);
        app.runUntil(() -> engineHeard(8), 5000);
        app.run(300);
        assertFalse(engineHeard(6));
    }
}
