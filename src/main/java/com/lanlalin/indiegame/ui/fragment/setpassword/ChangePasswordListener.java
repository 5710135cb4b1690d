/*
 * Turns the three outcomes of the change-password request into toasts: a success tip, a tip chosen
 * by the server's error code, or an HTTP error message when the request itself fails. It only
 * shows messages and changes no state.
 */
package com.lanlalin.indiegame.ui.fragment.setpassword;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;

/**
 * 修改密码 返回监听
 */
class ChangePasswordListener extends OnResponseListener<Object> {

    final Context context;

    ChangePasswordListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        ToastHelper.showSuccessTipShort(context, R.string.account_password_changed);
    }

    /**
     * 108 is a wrong old password; any other code shows a generic tip that includes the number.
     */
    @Override
    public void onError(int code, String message) {
        if (code == 108) {
            ToastHelper.showErrorTipShort(context, R.string.change_password_wrong);
        } else {
            ToastHelper.showErrorTipText(context, context.getString(R.string.connect_error_code, code));
        }
    }

    @Override
    public void onServerError(int code) {
        // Unlike onError, the code here is handed to HttpUtils to build the message rather than
        // formatted into a string resource.
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
