/*
 * Turns the result of the verification-code request into toasts. Request errors go to
 * BindErrorHandler by code, server errors show the HTTP message for that code, and success shows
 * the email-sent tip.
 */
package com.lanlalin.indiegame.view.dialog.forgetpassword;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.errorhandler.BindErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;

class PasswordEmailListener extends OnResponseListener {

    final PasswordEmailSender sender;
    final Context context;

    PasswordEmailListener(PasswordEmailSender sender, Context context) {
        this.sender = sender;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        BindErrorHandler.showError(context, code);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }

    @Override
    public void onSuccess(Object o) {
        // The response body is ignored; only the fact that the request succeeded is shown.
        ToastHelper.showSuccessTipShort(context, R.string.change_password_email_success);
    }
}
