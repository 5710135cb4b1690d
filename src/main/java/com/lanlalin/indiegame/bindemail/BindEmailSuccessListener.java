/*
 * Handles the server reply to the bind request sent by BindEmailViewModel.bindEmail, reading the
 * view model's context and form. A success stores the entered email in AccountCenter, saves it and
 * closes the screen; either error path only shows a message.
 */
package com.lanlalin.indiegame.bindemail;

import android.app.Activity;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.errorhandler.BindErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;

class BindEmailSuccessListener extends OnResponseListener<Object> {

    final BindEmailViewModel viewModel;

    BindEmailSuccessListener(BindEmailViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onError(int code, String message) {

        BindErrorHandler.showError(viewModel.context, code);
    }

    @Override
    public void onServerError(int code) {

        ToastHelper.showErrorTipText(viewModel.context, HttpUtils.getHttpErrorMsg(viewModel.context, code));
    }

    @Override
    public void onSuccess(Object result) {

        ToastHelper.showSuccessTipShort(viewModel.context, R.string.bind_phone_bind_success);

        AccountCenter.newInstance().email.set(viewModel.form.getEmail());
        // Persists the email just set. The cast below requires the view model's context to be an
        // Activity.
        AccountCenter.putAccountInfo();
        ((Activity) viewModel.context).finish();
    }
}
