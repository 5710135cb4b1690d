/*
 * Sends engine action 1 when the activity exists; the activity registers it under two message
 * names, so either one triggers it.
 */
package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.messager.entity.MessageCallback;

class RefreshDressCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    RefreshDressCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall() {

        if (activity.mGLSurfaceView != null)
            activity.mGLSurfaceView.onGameActionTrigger(1);
    }
}
