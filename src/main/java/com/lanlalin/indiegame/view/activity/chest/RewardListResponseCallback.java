/*
 * Listener for the chest reward tiers request. A successful list is saved to CenterCache before
 * the caller's callback receives the same list, and failures show a message instead.
 */
package com.lanlalin.indiegame.view.activity.chest;

import android.content.Context;

import com.lanlalin.center.entity.ChestIntegralReward;
import com.lanlalin.center.storage.CenterCache;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.interfaces.Callback;

import java.util.List;

class RewardListResponseCallback extends OnResponseListener<List<ChestIntegralReward>> {
    final ChestManager chestManager;
    final Callback callback;
    final Context context;

    RewardListResponseCallback(ChestManager chestManager, Callback callback, Context context) {
        this.chestManager = chestManager;
        this.callback = callback;
        this.context = context;
    }

    /**
     * A coded error goes to CampaignErrorHandler by its code alone. The message text is not used
     * and the callback is not called.
     */
    @Override
    public void onError(int code, String message) {
        CampaignErrorHandler.showError(context, code);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context,
                HttpUtils.getHttpErrorMsg(context, code));
    }

    @Override
    public void onSuccess(List<ChestIntegralReward> rewards) {
        // Caching comes first, so anything the callback reads from CenterCache already holds the
        // new tiers.
        CenterCache.getInstance().saveChestRewards(rewards);
        callback.onSuccess(rewards);
    }
}
