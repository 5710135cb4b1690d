/*
 * Handles an engine-1 ad request: it reads the game id, ads type, params and ad id from the
 * message. When an ad can be shown, they go to AdManager.reportEvent; otherwise the request is
 * answered at once with a result message and a no-ads toast.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.indiegame.AdManager;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;
import com.lanlalin.messager.MessageBus;

class ViewAdsCallback implements MessageReceiver {
    final StartGameFragment fragment;

    ViewAdsCallback(StartGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall(MessageParams messageParams) {
        String gameId = messageParams.getString("game.id");
        int adsType = messageParams.getInt("game.ads.type", 0);
        String adsParams = messageParams.getString("game.ads.params");
        String adsId = messageParams.getString("game.ads.id");
        if (AdManager.getInstance().canShow()) {
            AdManager.getInstance().reportEvent(gameId, adsType, adsParams, adsId);
        } else {
            // The reply echoes the request's type and params with the success field set to 2, and
            // leaves out the game and ad ids.
            MessageParams params = new MessageParams();
            params.putInt("game.ads.type", adsType);
            params.putString("game.ads.params", adsParams);
            params.putInt("game.ads.is.success", 2);
            MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortniteshow.engine1.ads.result", params);
            ToastHelper.showSuccessTipShort(fragment.context, R.string.no_ads);
        }
    }
}
