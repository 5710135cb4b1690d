/*
 * Reacts to a purchase-success message, which StartGameFragment registers it for, by broadcasting
 * the money-refresh token through Messenger with no payload.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.messager.entity.MessageCallback;

class BuyActionSuccessCallback implements MessageCallback {
    final StartGameFragment fragment;

    BuyActionSuccessCallback(StartGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall() {
        Messenger.getDefault().sendNoMsg("token.refresh.money");
    }
}
