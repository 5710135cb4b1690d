/*
 * Completes the auto-login that onPlayClick starts when no user id is set. Success re-enters
 * onPlayClick, and failure shows the error text as an error toast.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.center.callback.ResultCallback;
import com.lanlalin.indiegame.helper.ToastHelper;

class PlayLoginCallback implements ResultCallback {
    final StartGameViewModel viewModel;

    PlayLoginCallback(StartGameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String info) {
        ToastHelper.showErrorTipText(viewModel.activity, info);
    }

    @Override
    public void onSuccess(Object o) {
        viewModel.onPlayClick();
    }
}
