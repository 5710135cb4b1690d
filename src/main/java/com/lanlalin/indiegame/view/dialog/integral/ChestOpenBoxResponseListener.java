/*
 * Adapts the open-chest response to the caller's Callback. A result is passed to
 * callback.onSuccess. Request errors and server errors are shown as toasts through the error
 * handler or the HTTP message lookup and never reach the callback, so callers only ever act on
 * success.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.interfaces.Callback;

class ChestOpenBoxResponseListener
        extends OnResponseListener<ChestOpenBox> {

    final ChestBoxOpener boxOpener;
    final Callback callback;
    final Context context;

    ChestOpenBoxResponseListener(ChestBoxOpener boxOpener, Callback callback,
                                 Context context) {
        this.boxOpener = boxOpener;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(ChestOpenBox result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String message) {
        // The message text is dropped; what the user sees depends only on the code.
        CampaignErrorHandler.showError(context, code);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
