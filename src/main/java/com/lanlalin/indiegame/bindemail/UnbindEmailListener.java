/*
 * Handles the reply to an unbind request. On success it marks the screen unbound, clears the
 * AccountCenter email to the empty string that initBindState reads as unbound, saves the account
 * and closes the activity; errors only show a message.
 */
package com.lanlalin.indiegame.bindemail;

import android.app.Activity;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.errorhandler.BindErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;

class UnbindEmailListener extends OnResponseListener<Object> {

    final BindEmailViewModel viewModel;

    UnbindEmailListener(BindEmailViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onError(int code, String message) {

        BindErrorHandler.showError(viewModel.context, code);
    }

    @Override
    public void onServerError(int code) {

        // The message is built from a format string with the numeric code, rather than through
        // HttpUtils as the bind listeners do.
        ToastHelper.showErrorTipText(viewModel.context, viewModel.context.getString(R.string.connect_error_code, code));
    }

    @Override
    public void onSuccess(Object result) {

        viewModel.hasBoundEmail.set(false);
        ToastHelper.showSuccessTipShort(viewModel.context, R.string.bind_phone_unbind_success);

        AccountCenter.newInstance().email.set("");
        AccountCenter.putAccountInfo();
        ((Activity) viewModel.context).finish();
    }
}
