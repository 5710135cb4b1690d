/*
 * Lazily created singleton ad handler built with the application context from BaseApplication; its
 * init step and every AdHandler callback are empty, so calls through it have no effect.
 */
package com.lanlalin.indiegame;

import android.content.Context;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.interfaces.AdHandler;

public class EventBusManager extends AdHandler {
    private static EventBusManager instance;

    private EventBusManager(Context context) {
        super();
        init(context);
    }

    public static EventBusManager getInstance() {
        if (instance == null) {
            // The first getInstance call fixes the context for the lifetime of the instance.
            instance = new EventBusManager(BaseApplication.getContext());
        }
        return instance;
    }

    private void init(Context context) {
    }

    @Override
    public void onCreateAd(Context context) {
    }

    @Override
    public void reportAdEvent(Context context, String adFormat, String adUnit, String revenue) {
    }

    @Override
    public void onPauseAd(Context context) {
    }

    @Override
    public void onDestroyAd(Context context) {
    }
}
