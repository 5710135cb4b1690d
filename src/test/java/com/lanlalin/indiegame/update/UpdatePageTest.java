/*
 * Robolectric tests for what the start screen does with the "subpack-check-version" config that
 * the fake game server returns. Depending on that config it unpacks resources and reaches
 * MainActivity, asks to update and opens a store link, lets an optional update be cancelled,
 * downloads an APK for the installer, or downloads an engine library and asks to restart. Each
 * test grants both storage permissions before launching StartActivity. It then polls with runUntil
 * and inspects the activity on top, the visible texts and the intents that AppDriver records in
 * app.external.
 */
package com.lanlalin.indiegame.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.lanlalin.common.utils.MD5Util;
import com.lanlalin.indiegame.view.activity.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import gameserver.GameServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class UpdatePageTest {

    /**
     * Same as the overload below, but on a fresh AppDriver for tests that need no other server
     * setup first.
     */
    private AppDriver start(int status, int newVersionCode, int smallerThanVersion, String url) throws Exception {
        return start(new AppDriver(), status, newVersionCode, smallerThanVersion, url);
    }

    /**
     * The config must be in server state before launch, because StartActivity reads it during the
     * launch. In these tests, smallerThanVersion equal to newVersionCode (240/240) gives the
     * forced prompt and 0 gives the optional one. Status 2 with a served url leads to a download,
     * and status 0 leads to a store link.
     */
    private AppDriver start(AppDriver app, int status, int newVersionCode, int smallerThanVersion, String url) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The force-update bounds are zeroed and their version list is empty, so only the four
        // parameters decide the outcome.
        app.server.state.configs.put("subpack-check-version", GameServer.map("downInfoMap", GameServer.map("blockFortnite",
                GameServer.map("newVersionCode", newVersionCode, "status", status, "url", url, "smallerThanVersion", smallerThanVersion,
                        "forceUpdateMinVersionCode", 0, "forceUpdateMaxVersionCode", 0, "needTobeForceUpdateVersions", GameServer.list()))));
        app.launch(StartActivity.class, null);
        return app;
    }

    @Test
    public void withNoNewerVersionTheResourcesUnpackAndHomeOpens() throws Exception {
        AppDriver app = start(0, 230, 0, "");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("MainActivity"), 15000);
        // version.json in the app-private "resources" directory shows that the bundled resources
        // were unpacked.
        File version = new File(RuntimeEnvironment.getApplication().getDir("resources", 0), "version.json");
        assertTrue(version.exists());
    }

    @Test
    public void aForcedNewerVersionAsksToUpdateAndOpensTheStore() throws Exception {
        AppDriver app = start(0, 240, 240, "");
        app.runUntil(() -> app.texts().contains("Please update to keep playing"), 10000);
        app.click("Please update to keep playing");
        // The store link leaves the app as an external intent, so StartActivity stays on top.
        assertEquals(Intent.ACTION_VIEW, app.external.get(0).getAction());
        assertTrue(app.external.get(0).getDataString().contains("com.lanlalin.indiegame.blockFortnite"));
        assertEquals("StartActivity", app.top().getClass().getSimpleName());
    }

    @Test
    public void anOptionalNewerVersionCanBeSkipped() throws Exception {
        AppDriver app = start(0, 240, 0, "");
        app.runUntil(() -> app.texts().contains("A new version is available"), 10000);
        app.click("Cancel");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("MainActivity"), 15000);
    }

    @Test
    public void aNewApkIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        AppDriver app = new AppDriver();
        // server.file serves these bytes and returns their URL, which becomes the config's
        // download url.
        start(app, 2, 240, 240, app.server.file("game-240.apk", "apk bytes".getBytes(StandardCharsets.UTF_8)));
        app.runUntil(() -> app.texts().contains("Please update to keep playing"), 10000);
        app.click("Please update to keep playing");
        // The download runs in the background, so the test waits for the installer intent before
        // checking its APK MIME type.
        app.runUntil(() -> !app.external.isEmpty(), 10000);
        assertEquals("application/vnd.android.package-archive", app.external.get(0).getType());
    }

    @Test
    public void aNewEngineLibraryIsDownloadedCheckedAndAsksToRestart() throws Exception {
        AppDriver app = new AppDriver();
        byte[] library = "engine library".getBytes(StandardCharsets.UTF_8);
        // The md5 is computed from the same bytes the server serves, so the downloaded library
        // passes its checksum.
        app.server.state.resourceVersion = GameServer.map("update", true, "url", app.server.file("libBlockMan.so", library),
                "md5", MD5Util.getFileMD5String(new ByteArrayInputStream(library)));
        ((Map<String, Object>) app.server.state.configs.get("indiegame-config")).put("openUpdateSO", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.launch(StartActivity.class, null);
        app.runUntil(() -> app.texts().contains("Restart"), 15000);
        // The library is saved under the app's external "Download" directory.
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "libBlockMan.so").exists());
    }
}
