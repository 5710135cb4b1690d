/*
 * Relays the message-bus callback into the dialog's spin, starting the wheel and the prize
 * request.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import com.lanlalin.messager.entity.MessageCallback;

class SpinCallback implements MessageCallback {
    final AdsTurntableDialog owner;

    SpinCallback(AdsTurntableDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCall() {
        owner.spin();
    }
}
