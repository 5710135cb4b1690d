/*
 * Turns a recharge message into a purchase notice. It reads the product id from the message
 * bundle, opens the notice with the pay token and the current user id, then logs an analytics
 * event with the same product id.
 */
package com.lanlalin.indiegame.view.start.home;

import android.os.Bundle;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

class GoogleRechargeCallback implements MessageReceiver {
    final StartGameViewModel viewModel;

    GoogleRechargeCallback(StartGameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(MessageParams params) {
        Bundle bundle = params.getBundle();
        // A message without a bundle is dropped, with no notice and no event.
        if (bundle != null) {
            String productId = bundle.getString("ProductId");
            ActivityNavigator.showNotice(viewModel.activity, productId, "token.recharge.pay",
                    String.valueOf(AccountCenter.newInstance().userId.get()));
            ReportDataAdapter.onEvent(viewModel.activity, "top_up_google_game", productId);
        }
    }
}
