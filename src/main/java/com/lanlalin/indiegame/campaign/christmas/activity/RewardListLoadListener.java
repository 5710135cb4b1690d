/*
 * Sits between ChristmasRewardListModel and the list's own page listener for reward list loads.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;

import java.util.List;

/**
 * Wraps the list's page listener. It updates payAvailable, then forwards the list. Errors show a
 * toast and are forwarded.
 */
class RewardListLoadListener extends OnResponseListener<List<ChristmasAllRewardInfo>> {
    final ChristmasRewardListModel model;
    final OnResponseListener listener;

    RewardListLoadListener(ChristmasRewardListModel model, OnResponseListener listener) {
        super();
        this.model = model;
        this.listener = listener;
    }

    public void onError(int code, String msg) {
        ResponseErrorToast.showError(this.model.context, code);
        this.listener.onError(code, msg);
    }

    public void onServerError(int code) {
        ResponseErrorToast.showServerError(this.model.context, code);
        this.listener.onServerError(code);
    }

    public void onSuccess(List<ChristmasAllRewardInfo> list) {
        // payAvailable is true only when the page has items and the first one's paid reward has
        // status 1, the status that leads to the buy offer. An empty page sets it to false.
        if (list.size() > 0 && list.get(0).getPayReward().getStatus() == 1) {
            model.payAvailable.set(true);
        } else {
            model.payAvailable.set(false);
        }

        // Forwarded after payAvailable is written, so the flag is current when the list receives
        // the items.
        this.listener.onSuccess(list);
    }
}
