/*
 * Logs a diamond top-up analytics event with the product id taken from the message bundle, using
 * the fragment's context. A message without a bundle is ignored.
 */
package com.lanlalin.indiegame.view.start.home;

import android.os.Bundle;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

class TopUpDiamondsCallback implements MessageReceiver {
    final StartGameFragment fragment;

    TopUpDiamondsCallback(StartGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall(MessageParams messageParams) {
        Bundle bundle = messageParams.getBundle();
        if (bundle != null) {
            // A bundle without a ProductId entry still logs the event, with a null product id.
            String productId = bundle.getString("ProductId");
            ReportDataAdapter.onEvent(fragment.context, "top_up_diamonds_game", productId);
        }
    }
}
