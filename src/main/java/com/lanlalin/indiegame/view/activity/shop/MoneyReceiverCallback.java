/*
 * Handles the "receiver.money" message that ShopViewModel registers on MessageBus; each call
 * creates a new GameAdLauncher and refreshes games for the view model's activity.
 */
package com.lanlalin.indiegame.view.activity.shop;

import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.messager.entity.MessageCallback;

class MoneyReceiverCallback implements MessageCallback {
    final ShopViewModel viewModel;

    MoneyReceiverCallback(ShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall() {
        GameAdLauncher overlayAgent = new GameAdLauncher();
        overlayAgent.refreshGames(viewModel.activity);
    }
}
