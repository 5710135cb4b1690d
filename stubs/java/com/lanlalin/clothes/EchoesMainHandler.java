package com.lanlalin.clothes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanlalin.common.messenger.Messenger;

/**
 * Stand-in for the avatar preview engine's main-thread handler: when the engine reports its scene
 * ready it shows the avatar with the given sex and tells the dress screens so.
 */
public class EchoesMainHandler extends Handler {
    static final int INIT_FINISH = 1;
    private final EchoesGLSurfaceView view;
    private final int sex;

    public EchoesMainHandler(Activity activity, EchoesGLSurfaceView view, int sex) {
        super(Looper.getMainLooper());
        this.view = view;
        this.sex = sex;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == INIT_FINISH) {
            view.changeSex(sex);
            Messenger.getDefault().sendNoMsg("token.decoration.init.finish");
        }
    }
}
