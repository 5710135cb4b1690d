package com.lanlalin.indiegame;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

import adnetwork.AdNetwork;

/**
 * Singleton created on the first getInstance call. Hands the rewarded ads and the banner on to the
 * ad network and sends each ad's result where its requester waits for it.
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

    /**
     * useCase 1 is the diamond ad, whose result goes to the game; 2 is the turntable's ad, which
     * spins the turntable once watched.
     */
    public void loadAd(Context context, int useCase) {
        AdNetwork.showRewarded(watched -> {
            if (useCase == 1) {
                MessageParams params = new MessageParams();
                params.putInt("game.ads.is.success", watched ? 1 : 2);
                MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.show.diamond.ads.result", params);
            } else if (watched) {
                MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.show.in.game.turntable.success");
            }
        });
    }

    public void showBanner(ViewGroup banner, ViewGroup.LayoutParams layoutParams) {
        AdNetwork.showBanner(banner, layoutParams);
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean canShow() {
        return AdNetwork.isReady();
    }

    /**
     * Shows the ad the engine asked for and answers it: 1 watched, 2 failed; only a watched ad
     * carries its id back.
     */
    public void reportEvent(String gameId, int adsType, String adsParams, String adsId) {
        AdNetwork.showRewarded(watched -> {
            MessageParams params = new MessageParams();
            params.putInt("game.ads.type", adsType);
            params.putString("game.ads.params", adsParams);
            params.putInt("game.ads.is.success", watched ? 1 : 2);
            if (watched) {
                params.putString("game.ads.id", adsId);
            }
            MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortniteshow.engine1.ads.result", params);
        });
    }

    /**
     * Shows the engine-2 game's rewarded ad and answers it: 1 watched, 3 closed.
     */
    public void showEngine2Ad(int adsType) {
        AdNetwork.showRewarded(watched -> {
            MessageParams params = new MessageParams();
            params.putInt("game.ads.type", adsType);
            params.putInt("game.ads.result", watched ? 1 : 3);
            MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.show.engine2.ads.success", params);
        });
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
