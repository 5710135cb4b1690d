package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.messager.entity.MessageCallback;

class ShowAdsCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    ShowAdsCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the flag before telling the engine. This one has no null check on mGLSurfaceView.
     */
    @Override
    public void onCall() {
        SharedUtils.putBoolean(activity, "is.show.ads", true);
        activity.mGLSurfaceView.onGameActionTrigger(4);
    }
}
