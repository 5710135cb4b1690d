/*
 * Starts a game and waits for the engine entries that Games.engine() returns to include action
 * triggers 6 and 8, and for the mail and friend-request queries. It then updates mails 1 and 2 and
 * loads map 2. After that load, trigger 8 is expected again but trigger 6 is not.
 */
package com.lanlalin.indiegame.view.start.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.indiegame.api.MailHelper;
import com.lanlalin.indiegame.view.activity.inbox.InboxTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RedPointTest {

    @Test
    public void eachLoadedMapAsksForRedPointsAndTheGameHearsNewMailOnlyWhileMailIsUnread() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity game = Games.play(app);
        app.runUntil(() -> Games.engine().contains("onGameActionTrigger 6") && Games.engine().contains("onGameActionTrigger 8"), 5000);
        assertTrue(app.server.log.contains("GET /mailbox/api/v1/mail/new"));
        assertTrue(app.server.log.contains("GET /friend/api/v1/friends/requests?pageNo=0&pageSize=10"));

        // Updates the status of mails 1 and 2 through MailHelper, letting InboxTest.answer supply
        // the result.
        InboxTest.answer(app, l -> MailHelper.updateMailStatus(game, 2, new Long[]{1L, 2L}, l));
        // Clearing the captured log before map 2 loads keeps the earlier trigger 6 entry from
        // counting in the final check.
        ShadowLog.clear();
        game.onLoadMapComplete(2);
        app.runUntil(() -> Games.engine().contains("onGameActionTrigger 8"), 5000);
        // The extra 300 ms after trigger 8 gives a trigger 6 time to arrive, so its absence is
        // meaningful.
        app.run(300);
        assertFalse(Games.engine().contains("onGameActionTrigger 6"));
    }
}
