package com.lanlalin.indiegame.interfaces;

import android.content.Context;

/**
 * Ad lifecycle hooks that an ad front implements.
 */
public abstract class AdHandler {

    public abstract void onCreateAd(Context context);

    public abstract void reportAdEvent(Context context, String adFormat, String adUnit, String revenue);

    public abstract void onPauseAd(Context context);

    public abstract void onDestroyAd(Context context);
}
