package com.lanlalin.indiegame.view.activity.shop;

import com.lanlalin.indiegame.ui.page.overlay.OverlayAgent;
import com.lanlalin.messager.entity.MessageCallback;

class MoneyReceiverCallback implements MessageCallback {
    final ShopViewModel viewModel;

    MoneyReceiverCallback(ShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Runs on every "receiver.money" message and rebuilds the overlay the same way initOverlay
     * does.
     */
    @Override
    public void onCall() {
        OverlayAgent overlayAgent = new OverlayAgent();
        overlayAgent.refresh(viewModel.activity);
    }
}
