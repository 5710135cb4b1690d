/*
 * Handles a recharge reply. On success it copies the new diamond, gold and gDiamonds balances into
 * the shared AccountCenter fields, then saves the account info. Errors go to the recharge error
 * handler, and server errors show a toast of the HTTP error text.
 */
package com.lanlalin.indiegame.friend.callback;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.errorhandler.RechargeErrorHandler;
import com.lanlalin.indiegame.entity.RechargeEntity;
import com.lanlalin.indiegame.helper.ToastHelper;

class RechargeResponseListener extends OnResponseListener<RechargeEntity> {
    final GameAdLauncher parent;
    final Context context;

    RechargeResponseListener(GameAdLauncher parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    public void onError(int code, String message) {
        RechargeErrorHandler.showError(context, code);
    }

    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }

    @Override
    public void onSuccess(RechargeEntity result) {
        AccountCenter.newInstance().diamonds.set(result.getDiamonds());
        AccountCenter.newInstance().golds.set(result.getGolds());
        AccountCenter.newInstance().gDiamonds.set(result.getgDiamonds());
        // The save runs once, after all three balance fields have been updated.
        AccountCenter.putAccountInfo();
    }
}
