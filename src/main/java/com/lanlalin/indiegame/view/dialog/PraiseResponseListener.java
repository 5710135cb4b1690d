package com.lanlalin.indiegame.view.dialog;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.errorhandler.AdsErrorHandler;

/**
 * Stores the returned praise count on the dialog's Game, marks it appreciated and re-binds the dialog
 * to show both. Errors are shown through AdsErrorHandler.
 */
class PraiseResponseListener extends OnResponseListener<Integer> {

    final GameDetailDialog dialog;

    PraiseResponseListener(GameDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Integer praiseCount) {
        dialog.game.setPraiseNumber(praiseCount);
        dialog.game.setAppreciate(true);
        dialog.binding.invalidateAll();
    }

    @Override
    public void onError(int code, String error) {
        AdsErrorHandler.showError(dialog.context, code);
    }

    @Override
    public void onServerError(int code) {
        AdsErrorHandler.showHttpError(dialog.context, code);
    }
}
