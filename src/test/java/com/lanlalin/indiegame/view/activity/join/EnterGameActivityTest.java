/*
 * Tests EnterGameActivity, which the games list opens for "Jail Break". It asks the server's
 * resource check, downloads map resources when needed, shows its progress, and starts the engine
 * activity with the dispatch result, which GameList.started() returns as JSON. A refused check or
 * a game closed to visitors ends the screen instead. Tests leave through leaveToTheList and
 * re-enter, so one server log records several entries.
 */
package com.lanlalin.indiegame.view.activity.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.indiegame.moregame.GameList;
import com.lanlalin.indiegame.view.activity.moregame.MoreGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class EnterGameActivityTest {

    @Test
    public void downloadsTheGameResourcesDispatchesAndStartsTheEngine() throws Exception {
        AppDriver app = enterJailBreak();
        ViewGroup root = (ViewGroup) enterGameActivity(app).findViewById(android.R.id.content);
        // The loader is the first child of the content view's first child: child 0 is its status
        // text and child 1 its progress bar.
        ViewGroup loader = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertEquals("Map downloaded", ((TextView) loader.getChildAt(0)).getText().toString());
        assertEquals(100, ((ProgressBar) loader.getChildAt(1)).getProgress());
        JsonObject result = GameList.started();
        assertEquals("room-g1003", result.get("chatRoomId").getAsString());
        assertEquals(app.server.url() + "/files/g1003-res1.zip", result.get("mapUrl").getAsString());
        // With nothing stored locally, the first check sends resVersion=-1.
        assertTrue(app.server.log.contains("GET /v1/game-res?gameType=g1003&engineVersion=2&resVersion=-1"));
    }

    @Test
    public void downloadsOnlyWhenTheServersVersionDiffersFromTheLocalOne() throws Exception {
        AppDriver app = enterJailBreak();
        // Worked count of "GET /files/" requests: 1 after the first entry, still 1 when the
        // server's version matches. It becomes 2 when the server moves to 2, and 3 when it moves
        // back to 1, because any difference triggers a download.
        leaveToTheList(app);
        GameList.play(app, "Jail Break");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("BlockManEchoesActivity"), 5000);
        assertTrue(app.server.log.contains("GET /v1/game-res?gameType=g1003&engineVersion=2&resVersion=1"));
        assertEquals(1, app.server.log.stream().filter(line -> line.startsWith("GET /files/")).count());
        leaveToTheList(app);
        app.server.state.games.get("g1003").put("resVersion", 2);
        GameList.play(app, "Jail Break");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("BlockManEchoesActivity"), 5000);
        assertTrue(app.server.log.contains("GET /files/g1003-res2.zip"));
        assertEquals(2, GameList.started().get("resVersion").getAsInt());
        leaveToTheList(app);
        app.server.state.games.get("g1003").put("resVersion", 1);
        GameList.play(app, "Jail Break");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("BlockManEchoesActivity"), 5000);
        assertEquals(3, app.server.log.stream().filter(line -> line.startsWith("GET /files/")).count());
        assertEquals(1, GameList.started().get("resVersion").getAsInt());
    }

    @Test
    public void aRefusedResourceCheckOpensGameFailedDialogWhichClosesTheScreen() throws Exception {
        AppDriver app = GameList.open();
        // minEngineVersion 9 is above the engineVersion 2 the app sends, so the check is refused
        // with code 2009.
        app.server.state.games.get("g1003").put("minEngineVersion", 9);
        GameList.play(app, "Jail Break");
        app.runUntil(() -> app.dialog() instanceof GameFailedDialog, 5000);
        assertTrue(app.texts().contains("Connection error (2009)"));
        EnterGameActivity activity = enterGameActivity(app);
        app.click("Back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGameClosedToVisitorsShowsTheLoginTipAndClosesTheScreen() throws Exception {
        AppDriver app = GameList.open();
        // With visitorEnter 0, the screen shows a login toast and the games list comes back on
        // top.
        app.server.state.games.get("g1003").put("visitorEnter", 0);
        GameList.play(app, "Jail Break");
        app.runUntil(() -> "Log in to play".equals(AppDriver.toast()), 5000);
        app.runUntil(() -> app.top() instanceof MoreGameActivity, 2000);
    }

    private static AppDriver enterJailBreak() throws Exception {
        AppDriver app = GameList.open();
        GameList.play(app, "Jail Break");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("BlockManEchoesActivity"), 5000);
        return app;
    }

    /** Back from the engine and the loading screen to the games list. */
    private static void leaveToTheList(AppDriver app) {
        // Finishes activities one at a time until the games list is on top, with run(100) between
        // finishes.
        while (!app.top().getClass().getSimpleName().equals("MoreGameActivity")) {
            app.top().finish();
            app.run(100);
        }
    }

    private static EnterGameActivity enterGameActivity(AppDriver app) {
        // Searches the activity stack from the top down; the caller must have an EnterGameActivity
        // on the stack.
        for (int i = app.stack.size() - 1; ; i--) {
            if (app.stack.get(i).get() instanceof EnterGameActivity) {
                return (EnterGameActivity) app.stack.get(i).get();
            }
        }
    }
}
