package com.lanlalin.blocky.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanlalin.blockmango.BlockManEchoesActivity;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.center.storage.StartGameStore;

/**
 * Starts a game: the launch data goes to the start-game store (read back by the game host) and
 * to the controller, then the host opens for result 10001.
 */
public class StartMc {
    private static final StartMc instance = new StartMc();

    public static StartMc newInstance() {
        return instance;
    }

    public void startGame(Context context, EnterRealmsResult result, String flavor, String baseUrl) {
        StartGameStore.getInstance().saveStartGame(new Gson().toJson(result));
        RealmsController.newInstance(context).setEnterRealmsResult(ControllerType.BLOCK_MAN, result);
        Intent intent = new Intent(context, BlockManEchoesActivity.class)
                .putExtra("controllerType", ControllerType.BLOCK_MAN)
                .putExtra("flavor", flavor)
                .putExtra("baseUrl", baseUrl);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10001);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
