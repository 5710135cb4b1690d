/*
 * Shows a fetched game's info dialog in the item's context, or reports the failure. Client errors
 * go to AdsErrorHandler by code alone, ignoring the message, and server errors become a toast with
 * the HTTP error text from HttpUtils.
 */
package com.lanlalin.indiegame.moregame;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.errorhandler.AdsErrorHandler;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.ToastHelper;

class GameResponseListener extends OnResponseListener<Game> {
    final MoreGameItemViewModel itemViewModel;

    GameResponseListener(MoreGameItemViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
    }

    @Override
    public void onSuccess(Game game) {
        DialogManager.getInstance().showGameInfoDialog(itemViewModel.context, game);
    }

    @Override
    public void onError(int code, String message) {
        AdsErrorHandler.showError(itemViewModel.context, code);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(itemViewModel.context, HttpUtils.getHttpErrorMsg(itemViewModel.context, code));
    }
}
