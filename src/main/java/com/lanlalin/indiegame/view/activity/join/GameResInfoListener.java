/*
 * Compares the server's resource info for a game with the local resource version taken when the
 * request was made. It then decides whether to check the existing files, download new ones, or
 * delete and replace the local ones. Each success branch ends in prepareAndCheckGameRes: directly
 * with ResCheckCallback or ResReadyCallback, or after a GameResUpdater download through
 * DownloadListener. Both failure callbacks show a dialog that closes the activity.
 */
package com.lanlalin.indiegame.view.activity.join;

import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.blockmango.GameResUpdater;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.GameResInfo;

class GameResInfoListener extends OnResponseListener<GameResInfo> {
    final EnterGameViewModel viewModel;
    /**
     * Local version at request time; the reply is compared with it to choose a branch.
     */
    final int resVersion;

    GameResInfoListener(EnterGameViewModel enterGameViewModel, int i) {
        this.viewModel = enterGameViewModel;
        this.resVersion = i;
    }

    @Override
    public void onSuccess(GameResInfo gameResInfo) {
        // Stored first because enterGame later reads its URL and version.
        this.viewModel.resInfo = gameResInfo;
        // Equal versions mean no download, only a check of the existing files.
        if (gameResInfo.getResVersion() == this.resVersion) {
            this.viewModel.resManager.prepareAndCheckGameRes(this.viewModel.game.getGameId(), new ResCheckCallback(this));
        } else if (gameResInfo.getResVersion() >= this.resVersion) {
            String durl = gameResInfo.getDurl();
            int resVersion = gameResInfo.getResVersion();
            String gameId = this.viewModel.game.getGameId();
            if (this.viewModel.resManager.getResVersion(gameId) == resVersion) {
                this.viewModel.resManager.prepareAndCheckGameRes(gameId, new ResReadyCallback(this));
            } else {
                new GameResUpdater(this.viewModel.activity, new DownloadListener(this, gameId), gameId, resVersion, durl).execute(new String[0]);
            }
        } else {
            // The server's version is older than the local one: drop the local resources first
            this.viewModel.resManager.deleteLocalRes(this.viewModel.game.getGameId());
            String durl2 = gameResInfo.getDurl();
            int resVersion2 = gameResInfo.getResVersion();
            String gameId2 = this.viewModel.game.getGameId();
            // After deletion the local version is read again, and the files are downloaded unless
            // that value already matches the server's.
            if (this.viewModel.resManager.getResVersion(gameId2) == resVersion2) {
                this.viewModel.resManager.prepareAndCheckGameRes(gameId2, new ResReadyCallback(this));
                return;
            }
            new GameResUpdater(this.viewModel.activity, new DownloadListener(this, gameId2), gameId2, resVersion2, durl2).execute(new String[0]);
        }
    }

    @Override
    public void onServerError(int i) {
        // Server errors show a fixed message; the activity closes when the dialog button is
        // tapped.
        new GameFailedDialog(this.viewModel.activity).setText(R.string.checking_map_res_failed).setOnClickListener(view -> this.viewModel.activity.finish()).show();
        this.viewModel.finished.set(Boolean.valueOf(true));
    }

    @Override
    public void onError(int i, String str) {
        // Other errors show the text HttpUtils maps from the code.
        new GameFailedDialog(this.viewModel.activity).setText(HttpUtils.getHttpErrorMsg(this.viewModel.activity, i)).setOnClickListener(view -> this.viewModel.activity.finish()).show();
        this.viewModel.finished.set(Boolean.valueOf(true));
    }
}
