/*
 * Adapts the chest box info request to a Callback. A successful result goes straight to
 * callback.onSuccess. A server error code is shown through CampaignErrorHandler, and an HTTP
 * failure as a toast built from its status code; in both error cases the callback is never told.
 */
package com.lanlalin.indiegame.view.activity.chest;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.ChestBoxInfo;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.interfaces.Callback;

/**
 * Hands the ChestBoxInfo response to the caller's callback; errors only show a message.
 */
class ChestBoxInfoListener extends OnResponseListener<ChestBoxInfo> {
    final ChestManager chestManager;
    final Callback<ChestBoxInfo> callback;
    final Context context;

    ChestBoxInfoListener(ChestManager chestManager, Callback<ChestBoxInfo> callback, Context context) {
        this.chestManager = chestManager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(ChestBoxInfo result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String message) {
        CampaignErrorHandler.showError(context, code);
    }

    @Override
    public void onServerError(int code) {
        // HttpUtils turns the HTTP status code into a readable message before it is toasted.
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
