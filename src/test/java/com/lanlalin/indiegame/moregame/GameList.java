package com.lanlalin.indiegame.moregame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.blocky.router.RealmsController;
import com.lanlalin.indiegame.view.activity.moregame.MoreGameActivity;

import org.robolectric.RuntimeEnvironment;

import testing.AppDriver;

/**
 * Steps of the tests that start from the games list: the app started, storage allowed, the list
 * opened from its manifest entry (nothing in the app starts it); a tap on a game's row or Play.
 */
public class GameList {

    public static AppDriver open() throws Exception {
        AppDriver app = AppDriver.home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.launch(MoreGameActivity.class, null);
        app.runUntil(() -> app.texts().contains("Sky Wars"), 5000);
        return app;
    }

    /** Taps the row of this game (its details). */
    public static void row(AppDriver app, String game) {
        View view = find(app.top().getWindow().getDecorView(), game);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the Play button on the row of this game. */
    public static void play(AppDriver app, String game) {
        ViewGroup row = (ViewGroup) find(app.top().getWindow().getDecorView(), game).getParent().getParent();
        row.getChildAt(row.getChildCount() - 1).performClick();
    }

    /** The launch data of the game the engine host was started for. */
    public static JsonObject started() {
        return new Gson().toJsonTree(RealmsController.getMe().getEnterRealmsResult()).getAsJsonObject();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
