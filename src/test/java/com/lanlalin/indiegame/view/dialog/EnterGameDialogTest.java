/*
 * Tests starting a game from the list. Play asks the server for a map by game type and engine
 * version, stores the region and opens the engine activity with map and dispatch URLs from the
 * fake server. A game with no map gets a one-button prompt. A game that needs a newer engine gets
 * a two-button prompt whose Update button opens the store page.
 */
package com.lanlalin.indiegame.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.moregame.GameList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class EnterGameDialogTest {

    @Test
    public void playTakesTheMapTokenAndStartsTheEngine() throws Exception {
        AppDriver app = GameList.open();
        GameList.play(app, "Sky Wars");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("BlockManEchoesActivity"), 5000);
        // started() gives the JSON the engine activity was launched with.
        JsonObject result = GameList.started();
        assertEquals("g1001", result.getAsJsonObject("game").get("gameId").getAsString());
        assertEquals(app.server.url() + "/files/g1001-map.zip", result.get("mapUrl").getAsString());
        assertEquals(app.server.url(), result.get("dispatchUrl").getAsString());
        assertEquals("1", AppInfoCenter.newInstance().getLatelyRegion());
        // The map lookup sends an empty mapName, gameType g1001 and engineVersion=1.
        assertTrue(app.server.log.contains("GET /v1/game-map?mapName=&gameType=g1001&engineVersion=1"));
    }

    @Test
    public void aMissingMapAndATooOldAppHaveTheirOwnPrompts() throws Exception {
        AppDriver app = GameList.open();
        // Lost Map is added as a PvP game under typeId 1 with no map behind it, so the lookup
        // finds none.
        app.server.state.games.put("g1200", GameServer.map("gameId", "g1200", "gameName", "Lost Map", "gameTypes", GameServer.list("PVP"),
                "onlineNumber", 90, "typeId", 1, "isNewEngine", 0));
        // A minimum of 9 against the engine version 1 sent above brings up the update prompt
        // instead of starting the game.
        app.server.state.games.get("g1001").put("minEngineVersion", 9);
        app.click("PvP");
        app.runUntil(() -> app.texts().contains("Lost Map"), 5000);
        GameList.play(app, "Lost Map");
        app.runUntil(() -> app.dialog() instanceof OneButtonDialog, 5000);
        assertTrue(app.texts().contains("The map was not found"));
        // Dismissed first, so that the next dialog check sees the prompt for Sky Wars.
        app.dialog().dismiss();
        GameList.play(app, "Sky Wars");
        app.runUntil(() -> app.dialog() instanceof TwoButtonDialog, 5000);
        assertTrue(app.texts().contains("Update the app to play this game"));
        app.click("Update");
        // external holds intents sent out of the app, and the last one is the store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.blockFortnite",
                app.external.get(app.external.size() - 1).getDataString());
    }
}
