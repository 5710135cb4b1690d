/*
 * Forwards the email red-point bus message to the engine as game action 6, and skips it while no
 * surface view exists.
 */
package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.messager.entity.MessageCallback;

class EmailRedPointCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    EmailRedPointCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall() {

        if (activity.mGLSurfaceView != null)
            activity.mGLSurfaceView.onGameActionTrigger(6);

    }
}
