/*
 * Handles the hide-ads bus message by storing false under is.show.ads in shared storage and
 * passing engine action 5 to the surface view.
 */
package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.messager.entity.MessageCallback;

class HideAdsCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    HideAdsCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the stored flag, then sends engine action 5 while mGLSurfaceView exists.
     */
    @Override
    public void onCall() {
        // The flag is written even when no surface view exists, so the stored value changes
        // regardless of the engine.
        SharedUtils.putBoolean(activity, "is.show.ads", false);
        if (activity.mGLSurfaceView != null) {
            activity.mGLSurfaceView.onGameActionTrigger(5);
        }
    }
}
