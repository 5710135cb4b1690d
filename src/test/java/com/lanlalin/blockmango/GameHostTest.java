/*
 * Tests the game host between the home page and the engine, read back through Games.engine() log
 * lines, Umeng events and Messenger tokens. The listen helper records tokens in arrival order, and
 * leave runs an exit action, waits for MainActivity, then gives it 100 ms more. The tests cover
 * one game's load, its play count and exit token; the next-game, close and Christmas-result exits;
 * and engine-2 maps. engine2Map stages each such map in the map temp folder as a zip with a
 * checksums.md5, which the host must unzip and verify before loading.
 */
package com.lanlalin.blockmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.common.messenger.Messenger;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class GameHostTest {

    private final List<String> tokens = new ArrayList<>();

    private void listen(String... names) {
        for (String name : names) {
            // Each name is registered with this test as owner; the callback appends the name, so
            // repeats and order both show in tokens.
            Messenger.getDefault().register(this, name, () -> tokens.add(name));
        }
    }

    private static long enterEvents() {
        // Counts occurrences rather than testing presence, so a second enter_game_success would
        // break the events + 1 check.
        return MobclickAgent.events().stream().filter(e -> e.id.equals("enter_game_success")).count();
    }

    private static void leave(AppDriver app, Runnable how) {
        how.run();
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("MainActivity"), 5000);
        // The extra 100 ms lets MainActivity handle the game's result after it is on top, before
        // the caller reads its texts.
        app.run(100);
    }

    @Test
    public void theMapLoadsOnceTakesOnePlayAndLeavingHandsMainActivityTheResult() throws Exception {
        AppDriver app = Games.home(null);
        listen("ads.game.back.app");
        long events = enterEvents();
        EchoesActivity host = Games.play(app);

        // The load action 10 must reach the engine exactly once per game.
        assertEquals(1, Games.engine().stream().filter(m -> m.equals("onGameActionTrigger 10")).count());
        assertEquals(events + 1, enterEvents());
        assertFalse(app.texts().contains("Map downloaded"));
        leave(app, host::onGameExit);
        // Each game takes one of five plays: 4/5 after the first, 3/5 after the second.
        assertTrue(app.texts().contains("Plays left: 4/5"));
        assertEquals(List.of("ads.game.back.app"), tokens);
        // the home page shows Play again, and a second game starts from it
        leave(app, Games.play(app)::onGameExit);
        assertTrue(app.texts().contains("Plays left: 3/5"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mainActivityGoesOnToTheNextGameTheTopUpOrTheChristmasLevel() throws Exception {
        AppDriver app = new AppDriver();
        ((Map<String, Object>) app.server.state.configs.get("indiegame-config")).put("showActivity", true);
        Games.home(app);
        listen("token.game.back.app", "token.refresh.money");

        leave(app, Games.play(app)::onNextGame);
        assertEquals(List.of("token.game.back.app"), tokens);

        // the next game starts by itself
        app.runUntil(() -> app.top() instanceof EchoesActivity, 10000);
        // Closing with code 2 sends no token, so the list still holds only the first entry.
        leave(app, () -> ((EchoesActivity) app.top()).onCloseGame(2));
        assertEquals(List.of("token.game.back.app"), tokens);

        EchoesActivity host = Games.play(app);
        leave(app, () -> {
            // An experience result reported before exit is what makes MainActivity show
            // ChristmasResultDialog; token.refresh.money follows only once that dialog is
            // cancelled.
            host.onExpResult(30, 1, 50, 2, 1, 100, 900);
            host.onGameExit();
        });
        assertEquals("ChristmasResultDialog", app.dialog().getClass().getSimpleName());
        app.dialog().cancel();
        app.run(100);
        assertEquals(List.of("token.game.back.app", "token.refresh.money"), tokens);
    }

    /** Puts map_temp/g1053/g1053.zip (a file and its checksums) and the version file beside it, as a map download leaves them. */
    private static File engine2Map(AppDriver app, String md5) throws Exception {
        // The server marks g1053 as a new-engine game, and the version file written below holds
        // the same value 3 as resVersion.
        app.server.state.games.get("g1053").put("isNewEngine", 1);
        app.server.state.games.get("g1053").put("resVersion", 3);
        File dir = new File(EngineEnv.v2().getMapTempRootPath(), "g1053");
        dir.mkdirs();
        byte[] data = "terrain".getBytes(StandardCharsets.UTF_8);
        // A null md5 means the real hash of the data is used, so verification passes; a caller
        // passes a wrong hash to force failure.
        if (md5 == null) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // %02x keeps leading zeros, so every byte gives two hex digits (0x0a becomes "0a")
                // and the hash is 32 characters.
                hex.append(String.format("%02x", b));
            }
            md5 = hex.toString();
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "g1053.zip")))) {
            zip.putNextEntry(new ZipEntry("terrain.dat"));
            zip.write(data);
            zip.putNextEntry(new ZipEntry("checksums.md5"));
            // Written in md5sum's "hash *name" form, with terrain.dat as the checked file.
            zip.write((md5 + " *terrain.dat\n").getBytes(StandardCharsets.UTF_8));
        }
        Files.write(new File(dir, "version").toPath(), "3".getBytes(StandardCharsets.UTF_8));
        // Returns the folder under the map root where the host should unzip the map, not the temp
        // folder.
        return new File(EngineEnv.v2().getMapRootPath(), "g1053");
    }

    @Test
    public void anEngine2MapIsUnzippedFromMapTempAndCheckedBeforeItLoads() throws Exception {
        AppDriver app = new AppDriver();
        File map = engine2Map(app, null);
        Games.home(app);
        Games.play(app);
        app.runUntil(() -> Games.engine().contains("onGameActionTrigger 10"), 5000);

        assertEquals("terrain", new String(Files.readAllBytes(new File(map, "terrain.dat").toPath()), StandardCharsets.UTF_8));
        assertFalse(app.texts().contains("Map downloaded"));
    }

    @Test
    public void anEngine2MapFailingItsChecksumIsDroppedAndTheFailureShown() throws Exception {
        AppDriver app = new AppDriver();
        // A well-formed 32-digit hash that doesn't match "terrain".
        engine2Map(app, "0123456789abcdef0123456789abcdef");
        Games.home(app);
        Games.play(app);
        app.runUntil(() -> app.dialog() instanceof GameFailedDialog, 5000);

        assertTrue(app.texts().containsAll(List.of("Map downloaded", "Downloading the map failed")));
        // A failed check must delete the staged zip and stop the load, so action 10 never reaches
        // the engine.
        assertFalse(new File(EngineEnv.v2().getMapTempRootPath(), "g1053/g1053.zip").exists());
        assertFalse(Games.engine().contains("onGameActionTrigger 10"));
    }
}
