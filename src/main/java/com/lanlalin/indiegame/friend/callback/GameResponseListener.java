/*
 * Handles the reply that fetches a Game. With no ObservableField, it requests external storage
 * read and write permissions and, once granted, starts the game through the parent in the given
 * mode. With a field, it puts the game into the field and passes it to the optional callback. In
 * both cases it then saves the remaining turntable count to shared preferences. When
 * AppFlags.isChina is set it also saves the warm-up response as Gson JSON. Errors go to the ads
 * error handler, and server errors show a toast of the HTTP error text.
 */
package com.lanlalin.indiegame.friend.callback;

import android.Manifest;
import android.app.Activity;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.RxPermissions2;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.AppFlags;
import com.lanlalin.indiegame.errorhandler.AdsErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.interfaces.Callback;

/**
 * 获取游戏信息返回
 */
class GameResponseListener extends OnResponseListener<Game> {
    final GameAdLauncher parent;
    final ObservableField gameField;
    final Activity activity;
    final String mode;
    final Callback callback;

    GameResponseListener(GameAdLauncher parent, ObservableField gameField, Activity activity, String mode, Callback callback) {
        this.parent = parent;
        this.gameField = gameField;
        this.activity = activity;
        this.mode = mode;
        this.callback = callback;
    }

    public void onSuccess(Game game) {
        if (gameField == null) {
            // This branch needs activity to be a FragmentActivity because of the cast. When
            // granted is false, the game is not started and nothing is shown.
            RxPermissions2 permissions = new RxPermissions2((FragmentActivity) activity);
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            parent.startGame(activity, game, mode);
                        }
                    });
        } else {

            // A non-null field means the caller only wants the game data, so no permission request
            // or game start happens on this path.
            gameField.set(game);
            if (callback != null) {
                callback.onSuccess(game);
            }
        }

        //转盘剩余次数
        SharedUtils.putInt(activity, "turntable.remain.count", game.getTurntableRemainCount());

        //保存游戏预热介绍信息
        if (AppFlags.isChina) {
            SharedUtils.putString(activity, "game.introduce.g1053",
                    new Gson().toJson(game.getWarmUpResponse()));
        }
    }

    public void onError(int code, String message) {
        AdsErrorHandler.showError(activity, code);
    }

    public void onServerError(int code) {
        ToastHelper.showErrorTipText(activity, HttpUtils.getHttpErrorMsg(activity, code));
    }
}
