package com.lanlalin.indiegame.view.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lanlalin.blockmango.BlockManEchoesActivity;
import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.ControllerType;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.storage.StartGameStore;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.helper.DateUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /** The login, game-auth and dispatch requests, in order, without their query. */
    private static List<String> entering(AppDriver app) {
        // Keeps the log's order and drops everything from the first '?' on, so "GET
        // /game/api/v2/game/auth?x=1" becomes "GET /game/api/v2/game/auth".
        return app.server.log.stream().filter(l -> l.contains("/game/auth") || l.contains("/dispatch") || l.contains("/app/user/info"))
                .map(l -> l.replaceAll("\\?.*", "")).collect(Collectors.toList());
    }

    @Test
    public void playAuthorisesDispatchesAndStartsTheGameHostWithTheStartData() throws Exception {
        AppDriver app = Games.home(null);
        // Dropping the start-up requests means the list below holds only what Play caused.
        app.server.log.clear();
        EchoesActivity host = Games.play(app);

        assertTrue(host instanceof BlockManEchoesActivity);
        assertEquals(ControllerType.BLOCK_MAN, host.getIntent().getSerializableExtra("controllerType"));
        assertEquals(List.of("GET /game/api/v2/game/auth", "POST /v1/dispatch"), entering(app));
        // Reads back the JSON that StartGameStore holds for the started game and parses it with
        // Gson, then checks its address, chat room, map and game id.
        EnterRealmsResult start = new Gson().fromJson(StartGameStore.getInstance().loadStartGame(), EnterRealmsResult.class);
        assertEquals("127.0.0.1:19130", start.getGameAddr());
        assertEquals("room-g1053", start.getChatRoomId());
        assertEquals("g1053", start.getMapId());
        assertEquals("g1053", start.getGame().getGameId());
    }

    @Test
    public void withNoPlaysLeftPlayOnlyShowsTheTimeOverDialog() throws Exception {
        // Both values are stored before Games.home, so the home page starts with zero plays left
        // for today.
        SharedUtils.putString(RuntimeEnvironment.getApplication(), "play.game.date", DateUtils2.getToday());
        SharedUtils.putInt(RuntimeEnvironment.getApplication(), "play.remaining.time", 0);
        AppDriver app = Games.home(null);
        app.server.log.clear();
        app.click("Play");
        app.run(2000);

        assertTrue(app.texts().contains("Today's plays are used up"));
        // An empty list shows that Play sent none of the three requests; the next line checks the
        // app stayed on MainActivity.
        assertEquals(List.of(), entering(app));
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
    }

    @Test
    public void aPlayerWhoIsNotLoggedInLogsInByDeviceAndThenPlays() throws Exception {
        AppDriver app = Games.home(null);
        // A user id of 0, set after the home page loaded, makes Play first request user info; the
        // last line checks a non-zero id was stored afterwards.
        AccountCenter.newInstance().userId.set(0L);
        app.server.log.clear();
        Games.play(app);

        assertEquals(List.of("GET /user/api/v1/app/user/info", "GET /game/api/v2/game/auth", "POST /v1/dispatch"), entering(app));
        assertNotEquals(0L, (long) AccountCenter.newInstance().userId.get());
    }

    @Test
    public void aGameStillBeingCreatedIsAskedForAgainAfterAWait() throws Exception {
        AppDriver app = new AppDriver();
        // The game is marked as creating in the server state before the home page loads, and this
        // driver is passed in. Entering then takes two auth-and-dispatch rounds, giving the pair
        // twice.
        app.server.state.games.get("g1053").put("creating", 1);
        Games.home(app);
        app.server.log.clear();
        Games.play(app);

        assertEquals(List.of("GET /game/api/v2/game/auth", "POST /v1/dispatch", "GET /game/api/v2/game/auth", "POST /v1/dispatch"),
                entering(app));
    }
}
