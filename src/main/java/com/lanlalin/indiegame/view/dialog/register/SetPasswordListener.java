/*
 * Handles the reply to a set-password request. Success sets the visitor nickname, marks the
 * account logged in with a password, persists it, shows a tip, broadcasts login success and
 * cancels the dialog. Request errors show a fixed failure tip; server errors show the HTTP message
 * from HttpUtils.
 */
package com.lanlalin.indiegame.view.dialog.register;

import android.app.Dialog;
import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;

/**
 * 设置密码 返回监听
 */
class SetPasswordListener extends OnResponseListener<Object> {

    final SetPasswordController controller;

    final Context context;

    final Dialog dialog;

    SetPasswordListener(SetPasswordController controller,
                        Context context,
                        Dialog dialog) {
        this.controller = controller;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onError(int code, String message) {
        ToastHelper.showErrorTipShort(context, R.string.account_password_set_password_failed);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }

    @Override
    public void onSuccess(Object result) {
        AccountCenter.newInstance().nickName.set(context.getString(R.string.more_fragment_visitor));
        AccountCenter.newInstance().login.set(true);
        AccountCenter.newInstance().hasPassword.set(true);
        AccountCenter.putAccountInfo();
        ToastHelper.showSuccessTipShort(context, R.string.account_register_success);
        Messenger.getDefault().sendNoMsg("token.login.success");
        // Not null-checked; both shown callers pass a non-null dialog. Cancel also runs any cancel
        // listener before the dialog is dismissed.
        dialog.cancel();
    }
}
