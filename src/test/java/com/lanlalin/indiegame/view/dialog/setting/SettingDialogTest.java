/*
 * Robolectric tests for the settings dialog: clearing the cache, switching account with a password
 * set, the about dialog and exit. The cache test writes files of known sizes under external
 * storage with write. It then expects the toast to report their total and the folders to be
 * emptied. The second test steps through the dialog's buttons in turn, checking the dialog each
 * one opens, then that exit kills the process and closes settings.
 */
package com.lanlalin.indiegame.view.dialog.setting;

import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.indiegame.view.dialog.TwoButtonDialog;
import com.lanlalin.indiegame.view.dialog.about.AboutDialog;
import com.lanlalin.indiegame.view.dialog.login.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {

    private static void write(File file, int bytes) throws Exception {
        // Creates missing parent folders; the file is filled with this many zero bytes.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    @Test
    public void clearCacheEmptiesTheImagesAndMapsItMeasured() throws Exception {
        // External storage has to be mounted for the files to be written and measured.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File icons = new File(Environment.getExternalStorageDirectory(), "Blockmods/Icon");
        File maps = new File(Environment.getExternalStorageDirectory(), "lanlaLin/BlockMan/map");
        write(new File(icons, "a.png"), 100);
        write(new File(maps, "m1/region.dat"), 250);
        AppDriver app = AppDriver.home();
        tap(app, "Settings");
        // Lets the size measurement started by opening settings finish before the clear.
        app.run(300);
        tap(app, "Clear cache");
        assertTrue(app.texts().contains("Clear all cached images and maps?"));
        tap(app, "OK");
        // the toast tells the size measured when the dialog opened: 100 + 250 bytes
        app.runUntil(() -> "Cleared 350".equals(AppDriver.toast()), 5000);
        // Empty arrays, not null, so the folders themselves are kept and only their contents go.
        assertArrayEquals(new String[0], icons.list());
        assertArrayEquals(new String[0], maps.list());
    }

    @Test
    public void switchesWithAPasswordStraightToLoginShowsAboutAndExits() throws Exception {
        AppDriver app = AppDriver.home();
        // With a password set, switching account skips the confirmation and opens the login dialog
        // directly.
        AccountCenter.newInstance().hasPassword.set(true);
        tap(app, "Settings");
        tap(app, "Switch account");
        assertNotNull(showing(LoginDialog.class));
        assertNull(showing(TwoButtonDialog.class));
        tap(app, "Cancel");
        tap(app, "Settings");
        tap(app, "About");
        assertNotNull(showing(AboutDialog.class));
        assertTrue(app.texts().contains("Engine version 1"));
        assertTrue(app.texts().contains("Version 2.1.1 build 230"));
        tap(app, "OK");
        tap(app, "Settings");
        tap(app, "Exit");
        // Robolectric's process shadow records the kill; the settings dialog must also be gone.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(null, showing(SettingDialog.class));
    }
}
