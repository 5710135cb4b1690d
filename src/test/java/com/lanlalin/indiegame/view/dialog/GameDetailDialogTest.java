/*
 * Tests the game detail dialog opened from a list row. It shows type, online tag, description and
 * a praise count of 0. Like raises the count to 1 on screen and on the server and then disables
 * itself. Play starts the engine on that game's map.
 */
package com.lanlalin.indiegame.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanlalin.indiegame.moregame.GameList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class GameDetailDialogTest {

    @Test
    public void showsTheGameTakesAPraiseAndPlaysIt() throws Exception {
        AppDriver app = GameList.open();
        GameList.row(app, "Sky Wars");
        app.runUntil(() -> app.dialog() instanceof GameDetailDialog, 5000);
        assertTrue(app.texts().containsAll(Arrays.asList("PVP | Online", "Sky Wars is a block game.", "0")));
        app.click("Like");
        // The shown count changes from 0 to 1 once the server has taken the like.
        app.runUntil(() -> app.texts().contains("1"), 5000);
        ArrayList<View> like = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains "Like", ignoring case, and the
        // first one is the button.
        app.dialog().getWindow().getDecorView().findViewsWithText(like, "Like", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(like.get(0).isEnabled());
        assertEquals(1, app.server.state.games.get("g1001").get("praiseNumber"));
        app.click("Play");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("BlockManEchoesActivity"), 5000);
        // The engine starts with mapName g1001, the id of Sky Wars.
        assertEquals("g1001", GameList.started().get("mapName").getAsString());
    }
}
