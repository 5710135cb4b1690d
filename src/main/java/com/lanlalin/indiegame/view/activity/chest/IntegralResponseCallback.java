/*
 * Listener for the integral count request. On success the value is first stored in the shared
 * ChestCenter integral field, so later readers see it, and then it is passed to the caller's
 * callback.
 */
package com.lanlalin.indiegame.view.activity.chest;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;
import com.lanlalin.indiegame.entity.ChestCenter;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.interfaces.Callback;

class IntegralResponseCallback extends OnResponseListener<Integer> {
    final ChestManager chestManager;
    final Callback callback;
    final Context context;

    IntegralResponseCallback(ChestManager chestManager, Callback callback, Context context) {
        this.chestManager = chestManager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Integer integral) {
        ChestCenter.newInstance().integral.set(integral);
        callback.onSuccess(integral);
    }

    /**
     * Both failure paths only show a message: a coded error goes through CampaignErrorHandler and
     * an HTTP error becomes a toast. Neither calls the callback, so a caller waiting for a result
     * gets none on failure.
     */
    @Override
    public void onError(int code, String message) {
        CampaignErrorHandler.showError(context, code);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
