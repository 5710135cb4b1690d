/*
 * Forwards the friend red-point bus message to the engine as game action 8, and skips it while no
 * surface view exists.
 */
package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.messager.entity.MessageCallback;

class FriendRedPointCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    FriendRedPointCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall() {

        if (activity.mGLSurfaceView != null)
            activity.mGLSurfaceView.onGameActionTrigger(8);

    }
}
