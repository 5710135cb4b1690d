/*
 * Adapts the open-box request to a Callback. Only success reaches the caller, through
 * callback.onSuccess with the ChestOpenBox result. A server error code goes to
 * CampaignErrorHandler, and an HTTP failure becomes a toast of its status message, so a caller
 * waiting on the callback hears nothing on failure.
 */
package com.lanlalin.indiegame.view.activity.chest;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.interfaces.Callback;

/**
 * Hands the ChestOpenBox response to the caller's callback; errors only show a message.
 */
class ChestOpenBoxListener extends OnResponseListener<ChestOpenBox> {
    final ChestManager chestManager;
    final Callback<ChestOpenBox> callback;
    final Context context;

    ChestOpenBoxListener(ChestManager chestManager, Callback<ChestOpenBox> callback, Context context) {
        this.chestManager = chestManager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(ChestOpenBox result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String message) {
        CampaignErrorHandler.showError(context, code);
    }

    @Override
    public void onServerError(int code) {
        // The HTTP status code is mapped to text by HttpUtils before it is shown.
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
