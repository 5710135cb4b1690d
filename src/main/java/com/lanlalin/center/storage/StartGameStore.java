/*
 * Keeps one string in the private SharedPreferences file start.game.info, under a key of the same
 * name, through a lazily created singleton bound to the application context. loadStartGame returns
 * null until something is saved; saveStartGame uses commit, which writes synchronously and returns
 * whether it succeeded.
 */
package com.lanlalin.center.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlalin.common.base.app.BaseApplication;

public class StartGameStore {
    private static StartGameStore instance;
    private Context context;

    private StartGameStore(Context context) {
        this.context = context;
    }

    public static StartGameStore getInstance(){
        if (instance == null){
            instance = new StartGameStore(BaseApplication.getContext());
        }
        return instance;
    }

    public String loadStartGame(){
        SharedPreferences sp = context.getSharedPreferences("start.game.info", Context.MODE_PRIVATE);
        return sp.getString("start.game.info", null);
    }

    public boolean saveStartGame(String startGame){
        SharedPreferences sp = context.getSharedPreferences("start.game.info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("start.game.info", startGame);
        return editor.commit();
    }

}
