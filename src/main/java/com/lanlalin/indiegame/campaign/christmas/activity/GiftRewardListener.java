/*
 * Callback for a claim sent from one reward row. Errors are shown as toasts with the row's
 * context. A success grants the reward through the row's view model, then reports a success event
 * carrying the level.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;

class GiftRewardListener extends OnResponseListener<ChristmasGetReward> {
    /**
     * Holds the row view model; its context is used for the toasts and the events.
     */
    final ChristmasRewardItemViewModel activity;
    final ChristmasRewardInfo rewardInfo;
    final String rewardType;

    GiftRewardListener(ChristmasRewardItemViewModel viewModel, ChristmasRewardInfo rewardInfo, String rewardType) {
        super();
        this.activity = viewModel;
        this.rewardInfo = rewardInfo;
        this.rewardType = rewardType;
    }

    public void onError(int code, String msg) {
        ResponseErrorToast.showError(this.activity.context, code);
    }

    public void onServerError(int code) {
        ResponseErrorToast.showServerError(this.activity.context, code);
    }

    public void onSuccess(ChristmasGetReward reward) {
        this.activity.grantReward(this.rewardInfo, reward);
        // Any type other than "free", including "paid", reports the paid gift event.
        if ("free".equals(this.rewardType)) {
            ReportDataAdapter.onEvent(this.activity.context, "free_gift_success", String.valueOf(this.rewardInfo.getLevel()));
        } else {
            ReportDataAdapter.onEvent(this.activity.context, "pay_gift_success", String.valueOf(this.rewardInfo.getLevel()));
        }
    }
}
