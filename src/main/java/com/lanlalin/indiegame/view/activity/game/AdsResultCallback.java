/*
 * Receives the diamond-ad result message from the message bus, which carries parameters; onCall
 * takes no action with them.
 */
package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

class AdsResultCallback implements MessageReceiver {

    final IndieGameEchoesActivity activity;

    AdsResultCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall(MessageParams messageParams) {
    }
}
