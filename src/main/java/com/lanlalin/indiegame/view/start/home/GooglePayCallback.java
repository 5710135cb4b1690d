package com.lanlalin.indiegame.view.start.home;

import com.example.googlepay.PayMessage;
import com.lanlalin.indiegame.api.PayApi;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;

import rx.functions.Action1;

/**
 * Hears the outcome of a Google Play purchase ("token.recharge.pay"): a purchase goes to the
 * server, which credits it; a failure is shown and told to the game. Code 5 (consumed) ends it.
 */
class GooglePayCallback implements Action1<PayMessage> {
    final StartGameViewModel viewModel;

    GooglePayCallback(StartGameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(PayMessage message) {
        if (message.code == 1) {
            PayApi.payGoogleOrder(viewModel.activity, message.purchase, new GoogleOrderListener(viewModel.activity, message.purchase));
        } else if (message.code != 5 && !message.silent) {
            ToastHelper.showErrorTipShort(viewModel.activity, message.code == 3 ? R.string.pay_cancelled : R.string.pay_failed);
            MessageBus.getInstance().send("com.lanlalin.game.game.recharge.failed");
        }
    }
}
