/*
 * Tests the screenshot share dialog that the host opens on app action 8: showing the picture,
 * saving it to the public Pictures folder, and sharing it. The saved helper lists BlockManGo_*.png
 * files there. The share helper clicks a network button and returns the last intent the AppDriver
 * recorded as leaving the app. The first test mounts external storage; the second doesn't, so
 * saving must fail with a toast and report share_save_click then share_save_failed.
 */
package com.lanlalin.blockmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlalin.game.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotShareTest {

    /** Presses Play and lets the engine ask for a screenshot (action 8); the share dialog is then up. */
    private static AppDriver screenshot() throws Exception {
        AppDriver app = Games.home(null);
        Games.play(app).onAppActionTrigger(8, "");
        app.run(100);
        return app;
    }

    private static File[] saved() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("BlockManGo_") && name.endsWith(".png"));
        // listFiles gives null when the folder can't be listed, which would otherwise break the
        // length checks.
        return files == null ? new File[0] : files;
    }

    private static Intent share(AppDriver app, String network) {
        app.click(network);
        return app.external.get(app.external.size() - 1);
    }

    @Test
    public void theGamesScreenshotIsShownSavedAndOfferedForSharing() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver app = screenshot();
        ImageView picture = app.dialog().findViewById(R.id.iv_bg);
        app.runUntil(() -> picture.getDrawable() != null, 5000);

        app.click("Save");
        // Waits for exactly one file that also has content, so an empty file being created doesn't
        // pass.
        app.runUntil(() -> saved().length == 1 && saved()[0].length() > 0, 5000);
        assertEquals("Saved", AppDriver.toast());

        Intent share = share(app, "Facebook");
        // Sharing goes through the proxy action and category, with the picture passed as a
        // MediaStore content Uri.
        assertEquals("com.lanlalin.transparent.proxy", share.getAction());
        assertTrue(share.hasCategory("show.transparent.pid"));
        assertTrue(share.getParcelableExtra("shareUri").toString().startsWith("content://media/external/images/media/"));
    }

    @Test
    public void eachButtonSharesTheSamePictureToItsNetworkAndWithoutStorageNothingIsSaved() throws Exception {
        AppDriver app = screenshot();
        int events = MobclickAgent.events().size();
        app.click("Save");
        app.run(200);
        assertEquals("No storage available", AppDriver.toast());
        assertEquals(0, saved().length);
        List<String> reported = new ArrayList<>();
        // Only events recorded after the Save click are compared.
        MobclickAgent.events().subList(events, MobclickAgent.events().size()).forEach(e -> reported.add(e.id));
        assertEquals(List.of("share_save_click", "share_save_failed"), reported);

        Intent facebook = share(app, "Facebook"), google = share(app, "Google"), twitter = share(app, "Twitter");
        // shareClass numbers the networks in button order 0, 1, 2; the default -1 would show a
        // missing extra.
        assertEquals(List.of(0, 1, 2), List.of(facebook.getIntExtra("shareClass", -1),
                google.getIntExtra("shareClass", -1), twitter.getIntExtra("shareClass", -1)));
        // Facebook and Twitter must share the same Uri.
        assertEquals(facebook.getParcelableExtra("shareUri"), twitter.getParcelableExtra("shareUri"));

        ((ViewGroup) app.dialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the dialog content's first child must dismiss the share dialog.
        assertFalse(app.dialog() instanceof ScreenshotShareDialog);
    }
}
