package com.lanlalin.indiegame;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Singleton created on the first getInstance call. Every ad method here does nothing: isAvailable
 * always reports false and canShow always reports true.
 */
public class AdManager {
    private static AdManager instance;
    private int retryCount = 0;
    private boolean enabled;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void onActivityCreate(Activity activity) {
    }

    public void loadAd(Context context, int useCase) {
    }

    public void showBanner(ViewGroup banner, ViewGroup.LayoutParams layoutParams) {
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean canShow() {
        return true;
    }

    public void reportEvent(String eventName, int count, String revenue, String currency) {
    }

    public void onDestroy(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public void release() {
    }

}
