/*
 * Handles the reply to a guest-account request. It clears any current account, stores the new user
 * id, access token and binding flag, marks the account logged in and persists it. With a dialog it
 * goes on to set the chosen password on the new account; without one it sends a page value of 3 on
 * the message bus under the change-main-page token.
 */
package com.lanlalin.indiegame.view.dialog.register;

import android.app.Dialog;
import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.SetPasswordForm;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

/**
 * 创建账号 返回监听
 */
class SetPasswordTokenListener extends OnResponseListener<AuthTokenResponse> {

    final SetPasswordController controller;
    final Dialog dialog;
    final SetPasswordForm form;
    final Context context;

    SetPasswordTokenListener(SetPasswordController controller,
                             Dialog dialog, SetPasswordForm form, Context context) {
        this.controller = controller;
        this.dialog = dialog;
        this.form = form;
        this.context = context;
    }

    @Override
    public void onSuccess(AuthTokenResponse result) {
        // Logout runs first so values from a previous account are cleared before the new ones are
        // written, and the new state is persisted before any password request starts.
        AccountCenter.logout();
        AccountCenter.newInstance().hasBinding.set(result.isHasBinding());
        AccountCenter.newInstance().userId.set(result.getUserId());
        AccountCenter.newInstance().token.set(result.getAccessToken());
        AccountCenter.newInstance().login.set(true);
        AccountCenter.putAccountInfo();
        // with a dialog, the password is set after obtaining the userId
        if (dialog != null) {
            // The form carries the new user id into setPasswordRequest; if that request fails, the
            // guest account stays created and logged in.
            form.setUserId(result.getUserId());
            controller.setPasswordRequest(context, dialog, form);
        } else {
            MessageParams params = new MessageParams();
            params.putInt("page", 3);
            MessageBus.getInstance().send("token.change.main.page", params);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Both failure paths show the same tip and leave any dialog open for a retry.
        ToastHelper.showErrorTipShort(context, R.string.create_account_failed);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipShort(context, R.string.create_account_failed);
    }
}
