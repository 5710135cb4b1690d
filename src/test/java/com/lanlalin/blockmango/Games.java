package com.lanlalin.blockmango;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lanlalin.indiegame.view.activity.start.StartActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import testing.AppDriver;

/** Steps shared by the play and game tests: reach the home page, press Play, read what the engine was told. */
public class Games {

    /** The home page (of app, or of a new AppDriver when null) with storage granted. */
    public static AppDriver home(AppDriver app) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver driver = app != null ? app : new AppDriver();
        driver.launch(StartActivity.class, null);
        driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 15000);
        return driver;
    }

    /** Presses Play on the home page and runs until the game host is up. */
    public static EchoesActivity play(AppDriver app) {
        app.click("Play");
        app.runUntil(() -> app.top() instanceof EchoesActivity, 10000);
        app.run(100);
        return (EchoesActivity) app.top();
    }

    /** What the engine was told so far, one entry a call ("onGameActionTrigger 4" …). */
    public static List<String> engine() {
        return ShadowLog.getLogsForTag("EchoesEngine").stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
