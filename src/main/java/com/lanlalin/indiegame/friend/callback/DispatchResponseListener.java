/*
 * Handles the dispatch reply that comes before a game starts. On success it closes the current
 * dialog, builds an EnterRealmsResult, starts the game through StartMc and reports a start event.
 * The result combines the reply's fields, the account's current id and nickname, and the Game
 * given at construction. On error it closes the dialog for every code except 2, then returns for 2
 * and 7, offers an update dialog for 2009, and otherwise shows a toast of the HTTP error text. A
 * server error only closes the dialog.
 */
package com.lanlalin.indiegame.friend.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.StartMc;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.ToastHelper;

/**
 * 调度接口返回
 */
class DispatchResponseListener extends OnResponseListener<Dispatch> {
    final GameAdLauncher parent;
    final Game game;
    final Activity activity;

    DispatchResponseListener(GameAdLauncher parent, Game game, Activity activity) {
        this.parent = parent;
        this.game = game;
        this.activity = activity;
    }

    public void onError(int code, String message) {

        // Code 2 keeps the current dialog open. Code 7 still closes it before returning at the
        // next check.
        if (code != 2) {
            DialogManager.getInstance().dismissCurrentDialog();
        }

        if (code == 2 || code == 7) {
            return;
        }

        //版本不支持
        if (code == 2009) {
            // The update button starts an ACTION_VIEW intent from the activity for the app's store
            // page.
            DialogManager.getInstance().
                    showFourTextDialog(activity, null,
                            activity.getString(R.string.play_game_after_update),
                            null, activity.getString(R.string.dialog_button_update),
                            () -> activity.startActivity(new Intent(Intent.ACTION_VIEW
                                    , Uri.parse("https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.blockFortnite"))));
        } else {
            ToastHelper.showErrorTipText(activity, HttpUtils.getHttpErrorMsg(activity, code));
        }
    }

    public void onServerError(int code) {
        DialogManager.getInstance().dismissCurrentDialog();
    }

    @Override
    public void onSuccess(Dispatch result) {
        DialogManager.getInstance().dismissCurrentDialog();

        // The user id and nickname come from the account center at this moment, not from the
        // dispatch reply.
        long id = AccountCenter.newInstance().userId.get();
        String nickName = AccountCenter.newInstance().nickName.get();

        EnterRealmsResult loginResult = new EnterRealmsResult();
        loginResult.setGameAddr(result.gAddr);
        loginResult.setUserName(nickName);
        loginResult.setUserId(id);
        loginResult.setUserToken(result.signature);
        loginResult.setGame(game);
        loginResult.setTimestamp(result.timestamp);
        loginResult.setGameMode(game.getGameMode());
        loginResult.setChatRoomId(result.chatRoomId);
        loginResult.setMapName(result.mapName);
        loginResult.setMapUrl(result.mapUrl);
        loginResult.setResVersion((int) game.getResVersion());
        // A null map id becomes an empty string so the result never holds null here.
        loginResult.setMapId(result.mapId == null ? "" : result.mapId);
        // The request id is looked up by the current user id. A null map, an empty map, or no
        // entry for this user all give "". For example, a map holding only this user's id mapped
        // to "r1" gives "r1", and a map keyed only by other users gives "".
        loginResult.setRequestId(result.requestIds == null ||
                result.requestIds.size() == 0 ||
                result.requestIds.get(AccountCenter.newInstance().userId.get()) == null
                ? "" :
                result.requestIds.get(AccountCenter.newInstance().userId.get()));

        StartMc.newInstance().startGame(activity, loginResult, "google"
                , "http://mods.example");

        // The success event is reported only after startGame has been called.
        ReportDataAdapter.onEvent(activity, "stargame_success");
    }
}
