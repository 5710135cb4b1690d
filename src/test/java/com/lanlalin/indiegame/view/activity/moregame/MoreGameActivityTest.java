/*
 * Tests the more-games list. Each tab asks the fake server for its game type, the rows appear in
 * players-online order, and hidden games stay out. When the server is stopped, each tab falls back
 * to the list it kept from its last load. games() narrows every visible text down to known game
 * names in screen order, so lists can be compared directly.
 */
package com.lanlalin.indiegame.view.activity.moregame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlalin.indiegame.moregame.GameList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MoreGameActivityTest {

    /**
     * The expected order for the All tab. "Old Wars" and "Test Build" are accepted by games() but
     * never appear here, so their absence is checked too.
     */
    private static final List<String> ALL = Arrays.asList("Sky Wars", "Jail Break", "Build Battle", "Block Fortnite");
    private static final List<String> PVP = Arrays.asList("Sky Wars", "Block Fortnite");

    @Test
    public void eachTabListsItsTypeByPlayersOnlineWithoutTheHiddenGames() throws Exception {
        AppDriver app = GameList.open();
        assertEquals(ALL, games(app));
        app.click("PvP");
        app.runUntil(() -> games(app).equals(PVP), 5000);
        // The PvP tab maps to typeId=1, descending order and published games only, on page 0 with
        // 20 per page.
        assertTrue(app.server.log.contains("GET /game/api/v1/games/indiegame?pageNo=0&pageSize=20&typeId=1&order=dsc&isPublish=1"));
        app.click("Build");
        app.runUntil(() -> games(app).equals(Arrays.asList("Build Battle")), 5000);
        app.click("All");
        assertEquals(ALL, games(app));
    }

    @Test
    public void eachTabShowsItsKeptListWhenTheServerCannotBeReached() throws Exception {
        AppDriver app = GameList.open();
        app.click("PvP");
        app.runUntil(() -> games(app).equals(PVP), 5000);
        // Once the server is stopped, a relaunched activity can only show kept lists. All and PvP
        // come back, while Adventure was never loaded and stays empty after 500 ms.
        app.server.stop();
        app.top().finish();
        app.launch(MoreGameActivity.class, null);
        app.runUntil(() -> games(app).equals(ALL), 5000);
        app.click("PvP");
        app.runUntil(() -> games(app).equals(PVP), 5000);
        app.click("Adventure");
        app.run(500);
        assertEquals(Arrays.asList(), games(app));
    }

    /** The game names the list shows, top to bottom. */
    private static List<String> games(AppDriver app) {
        List<String> texts = app.texts();
        // Every text that is not a known game name is removed, so labels and counters drop out and
        // on-screen order is kept.
        texts.removeIf(text -> !Arrays.asList("Sky Wars", "Old Wars", "Build Battle", "Test Build", "Jail Break", "Block Fortnite").contains(text));
        return texts;
    }
}
