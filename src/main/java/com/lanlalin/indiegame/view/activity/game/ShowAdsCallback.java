package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.messager.entity.MessageCallback;

class ShowAdsCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    ShowAdsCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the flag before telling the engine. The engine is told only while mGLSurfaceView exists.
     */
    @Override
    public void onCall() {
        SharedUtils.putBoolean(activity, "is.show.ads", true);
        if (activity.mGLSurfaceView != null) {
            activity.mGLSurfaceView.onGameActionTrigger(4);
        }
    }
}
