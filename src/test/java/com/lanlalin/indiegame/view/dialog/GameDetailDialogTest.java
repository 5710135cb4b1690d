package com.lanlalin.indiegame.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlalin.indiegame.moregame.GameList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class GameDetailDialogTest {

    @Test
    public void showsTheGameTakesAPraiseAndPlaysIt() throws Exception {
        AppDriver app = GameList.open();
        GameList.row(app, "Sky Wars");
        GameList.until(app, () -> app.dialog() instanceof GameDetailDialog);
        assertTrue(app.texts().containsAll(Arrays.asList("PVP | Online", "Sky Wars is a block game.")));
        GameDetailDialog dialog = (GameDetailDialog) app.dialog();
        app.click("Like");
        GameList.until(app, () -> dialog.game.getAppreciate());
        assertEquals(1, dialog.game.getPraiseNumber());
        assertEquals(1, app.server.state.games.get("g1001").get("praiseNumber"));
        app.click("Play");
        GameList.until(app, () -> app.top().getClass().getSimpleName().equals("BlockManEchoesActivity"));
        assertEquals("g1001", GameList.started().get("mapName").getAsString());
    }
}
