/*
 * Reports a recharge success to the engine with onRechargeResult(1, 1) when the bus message
 * arrives and a surface view exists.
 */
package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.messager.entity.MessageCallback;

class RechargeSuccessCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    RechargeSuccessCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall() {
        if (activity.mGLSurfaceView != null)
            activity.mGLSurfaceView.onRechargeResult(1, 1);
    }
}
