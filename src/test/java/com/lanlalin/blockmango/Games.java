package com.lanlalin.blockmango;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.lanlalin.indiegame.view.activity.start.StartActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import testing.AppDriver;

/** Steps shared by the play and game tests: reach the home page, press Play, read what the engine was told. */
public class Games {

    /**
     * The home page (of app, or of a new AppDriver when null) with storage granted. Robolectric lists
     * each started activity twice (for result and plain); the plain copy is dropped once its activity is
     * built, so that each start builds one activity.
     */
    public static AppDriver home(AppDriver app) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                Intent next = shadowOf(application).peekNextStartedActivity();
                if (next != null && next.getComponent() != null && next.getComponent().equals(activity.getIntent().getComponent())) {
                    shadowOf(application).getNextStartedActivity();
                }
            }

            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
