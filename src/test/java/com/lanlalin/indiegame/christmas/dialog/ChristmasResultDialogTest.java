/*
 * Tests the result dialog shown on the home page after a game. playAndEnd sets the campaign flag
 * in the server config, starts a game, passes an experience report from the engine, ends the game
 * and waits for the main page. The dialog's fields are read directly. Media player shadows,
 * recorded as each player is created, show which sounds played, and a messenger listener records
 * the money refresh sent once the result flow is done.
 */
package com.lanlalin.indiegame.christmas.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.common.messenger.Messenger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ChristmasResultDialogTest {

    /**
     * Holds "money" for each refresh message heard.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Holds the shadow of every media player created, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @After
    public void stopListening() {
        Messenger.getDefault().unregister(this);
    }

    /** Plays a game on the home page with the campaign on or off; the engine reports the experience and the game ends. */
    private AppDriver playAndEnd(boolean campaign, int addExp, int status, int curExp, int toLv, int curLv) throws Exception {
        // Gives every media source a 10 s duration so players can be prepared and started under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AppDriver app = new AppDriver();
        app.server.state.configs.put("indiegame-config", GameServer.map("showActivity", campaign, "activityVersionCode", 230,
                "openUpdateSO", false, "openMorePay", false));
        Games.home(app);
        EchoesActivity game = Games.play(app);
        // Registered after the game has started, so only refreshes sent when the game ends are
        // recorded.
        Messenger.getDefault().register(this, "token.refresh.money", () -> sent.add("money"));
        // The tests use status 1 for a normal result and status 2 for the daily limit.
        game.onExpResult(addExp, status, curExp, toLv, curLv, 100, 0);
        game.onGameExit();
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("MainActivity"), 5000);
        return app;
    }

    @Test
    public void afterAGameTheExperienceFillsTheBarLevelsUpWithItsSoundsAndThenReturns() throws Exception {
        // Starting at level 1 with 80 experience and gaining 150 makes 230, which is two full bars
        // of 100 plus 30. The dialog first reads "+1 levels", and once upgraded it reads "+3
        // levels" at 30/100.
        AppDriver app = playAndEnd(true, 150, 1, 80, 3, 1);
        ChristmasResultDialog dialog = (ChristmasResultDialog) app.dialog();
        assertEquals("+150", dialog.expText.get());
        assertEquals("+1 levels", dialog.levelText.get());
        app.runUntil(() -> dialog.hasUpgraded.get(), 5000);
        assertEquals("+3 levels", dialog.levelText.get());
        assertEquals(30, (int) dialog.curExp.get());
        assertEquals(100, (int) dialog.maxExp.get());
        // Two sounds were created. When the level-up shows, the first is stopped and the second is
        // playing, and it has ended by the time the dialog closes.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // The money refresh is sent only after the dialog closes by itself.
        assertTrue(sent.isEmpty());
        app.runUntil(() -> !dialog.isShowing(), 6000);
        assertEquals(List.of("money"), sent);
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void aGameOverTheDailyLimitShowsTheLimitWithoutExperienceOrSound() throws Exception {
        // Status 2 with no experience gained shows the limit text, leaves the bar at 40 and plays
        // no sound.
        AppDriver app = playAndEnd(true, 0, 2, 40, 2, 2);
        ChristmasResultDialog dialog = (ChristmasResultDialog) app.dialog();
        assertEquals("Complete, limit reached", dialog.limitText.get());
        assertEquals(40, (int) dialog.curExp.get());
        app.runUntil(() -> !dialog.isShowing(), 6000);
        assertTrue(players.isEmpty());
        assertEquals(List.of("money"), sent);
    }

    @Test
    public void withTheCampaignOffTheGameReturnsAtOnce() throws Exception {
        AppDriver app = playAndEnd(false, 150, 1, 80, 3, 1);
        // With the campaign off no result dialog shows, but the money refresh is still sent.
        assertFalse(app.dialog() instanceof ChristmasResultDialog);
        assertEquals(List.of("money"), sent);
    }
}
