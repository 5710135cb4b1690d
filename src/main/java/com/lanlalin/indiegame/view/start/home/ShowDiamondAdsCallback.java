/*
 * Handles a diamond-ad request. If AdManager reports that an ad can be shown, ads are enabled and
 * a new GameAdLauncher shows one on the fragment's activity; otherwise an ads-loading toast
 * appears.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.indiegame.AdManager;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.messager.entity.MessageCallback;

class ShowDiamondAdsCallback implements MessageCallback {
    final StartGameFragment fragment;

    ShowDiamondAdsCallback(StartGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall() {
        if (AdManager.getInstance().canShow()) {
            AdManager.getInstance().setEnabled(true);
            GameAdLauncher launcher = new GameAdLauncher();
            launcher.showAd(fragment.activity, 1);
        } else {
            // Nothing is retried, so the request has to arrive again.
            ToastHelper.showErrorTipShort(fragment.context, R.string.ads_is_loading);
        }
    }
}
