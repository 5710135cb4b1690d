/*
 * Tests the more-games window that the engine host opens for app action 7. Its banners come from
 * the subpack-ads config. Tapping a banner shows that game's details, and Download opens its store
 * page. The next opening shows the banners kept from the last fetch at once while a fresh fetch
 * runs, and in China mode no window opens. shown() counts every MoreGameDialog shown so far, so
 * its value grows with each opening.
 */
package com.lanlalin.indiegame.view.dialog;

import static com.lanlalin.indiegame.view.activity.main.RealNameTest.setChina;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gameserver.GameServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MoreGameDialogTest {

    /**
     * The banner fetch as it appears in the server log, counted to tell how many fetches have
     * happened.
     */
    private static final String BANNERS = "GET /config/files/subpack-ads";

    /** Opens the more-games window as the engine's action 7 does; returns it once it shows. */
    private static MoreGameDialog open(AppDriver app, EchoesActivity host) {
        // Action 7 with an empty argument, as the engine sends it.
        host.onAppActionTrigger(7, "");
        app.runUntil(() -> app.dialog() instanceof MoreGameDialog, 5000);
        return (MoreGameDialog) app.dialog();
    }

    private static long shown() {
        // Dismissed dialogs stay in Robolectric's shown list, so this count keeps growing across
        // openings.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MoreGameDialog).count();
    }

    @Test
    public void thePickedGamesDownloadOpensItsStorePage() throws Exception {
        AppDriver app = Games.home(null);
        MoreGameDialog dialog = open(app, Games.play(app));

        findImage(dialog.getWindow().getDecorView()).performClick();
        app.run(100);
        // The first banner belongs to Block Farm, and tapping it shows that game.
        assertTrue(app.texts().contains("Block Farm"));
        app.click("Download");
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.farm",
                app.external.get(app.external.size() - 1).getDataString());
        // Download also closes the window.
        assertFalse(dialog.isShowing());
    }

    /** The banner, the window's first image. */
    private static ImageView findImage(View view) {
        // Depth-first in child order, so the first ImageView in the layout is the one returned.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = findImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theNextWindowShowsTheCachedBannersAtOnceAndNoneShowsInChina() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity host = Games.play(app);
        open(app, host);
        app.click("Next time");
        assertNull(app.dialog());

        // The server config now offers a single banner.
        app.server.state.configs.put("subpack-ads", GameServer.map("blockFortnite", GameServer.list(
                GameServer.map("image", "", "title", "Block Boat", "packageName", "com.lanlalin.indiegame.boat"))));
        host.onAppActionTrigger(7, "");
        // This second window still shows the two banners kept from the first fetch, before the new
        // config arrives.
        assertEquals(2, ((MoreGameDialog) app.dialog()).images.size());
        // The log shows a second fetch, but the wait and the shown count of 2 show that it opens
        // no extra window.
        app.runUntil(() -> app.server.log.stream().filter(BANNERS::equals).count() == 2, 5000);
        app.run(200);
        assertEquals(2, shown());
        app.click("Next time");
        // The third window uses the refreshed list of one banner.
        assertEquals(1, open(app, host).images.size());
        app.click("Next time");

        // With the China flag set, the action shows nothing, so the count stays at 3. The finally
        // block resets the flag even if the assertion fails.
        setChina(true);
        try {
            host.onAppActionTrigger(7, "");
            app.run(300);
            assertEquals(3, shown());
        } finally {
            setChina(false);
        }
    }
}
