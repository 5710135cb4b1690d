/*
 * Handles the reply to a real-name authentication submission. On success it stores and persists
 * the returned status, broadcasts success only when the status is "1", closes the dialog and shows
 * a success tip. Error codes 1008 and 1009 and any server error show an error tip, while other
 * error codes show nothing and leave the dialog open.
 */
package com.lanlalin.indiegame.view.dialog.login;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.view.dialog.AuthenticationDialog;

/**
 * 提交用户实名认证 返回监听
 */
class AuthenticationResultListener extends OnResponseListener<String> {

    final AccountController owner;
    final AuthenticationDialog authentication;
    final Context context;

    AuthenticationResultListener(AccountController owner, AuthenticationDialog authentication, Context context) {
        this.owner = owner;
        this.authentication = authentication;
        this.context = context;
    }

    @Override
    public void onSuccess(String authenticationStatus) {
        // Integer.parseInt throws NumberFormatException on a non-numeric reply, in which case
        // nothing is stored and the dialog stays open.
        AccountCenter.newInstance().setAuthentication(Integer.parseInt(authenticationStatus));
        AccountCenter.putAccountInfo();
        if (authenticationStatus.equals("1")) {
            Messenger.getDefault().sendNoMsg("token.authentication.success");
        }
        // Dismisses only a dialog still on screen; the success tip is shown either way, including
        // for a status other than "1".
        if (authentication.isShowing()) {
            authentication.dismiss();
        }
        ToastHelper.showSuccessTipShort(context, R.string.authentication_success);
    }

    @Override
    public void onError(int code, String message) {
        switch (code) {
            case 1008:
                ToastHelper.showErrorTipShort(context, R.string.authentication_wrong);
                break;
            case 1009:
                ToastHelper.showErrorTipShort(context, R.string.authentication_error);
                break;
            default:
        }
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipShort(context, R.string.authentication_error);
    }
}
