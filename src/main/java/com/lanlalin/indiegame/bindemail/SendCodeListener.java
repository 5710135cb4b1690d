/*
 * Handles the reply to a verification-code request. On success it shows a toast and starts the
 * view model's countdown; on either error it shows a message and sets canSendCode back to true,
 * undoing the false that sendVerifyCode set before sending.
 */
package com.lanlalin.indiegame.bindemail;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.errorhandler.BindErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;

class SendCodeListener extends OnResponseListener<Object> {

    final BindEmailViewModel viewModel;

    SendCodeListener(BindEmailViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onError(int code, String message) {

        BindErrorHandler.showError(viewModel.context, code);
        viewModel.canSendCode.set(true);
    }

    @Override
    public void onServerError(int code) {

        ToastHelper.showErrorTipText(viewModel.context, HttpUtils.getHttpErrorMsg(viewModel.context, code));
        viewModel.canSendCode.set(true);
    }

    @Override
    public void onSuccess(Object result) {

        ToastHelper.showSuccessTipShort(viewModel.context, R.string.bind_phone_code_send_success);
        viewModel.startCountdown();
    }
}
