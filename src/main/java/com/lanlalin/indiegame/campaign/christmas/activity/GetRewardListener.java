/*
 * Callback for the claim request sent by ChristmasPresenter. Errors are shown as toasts through
 * ResponseErrorToast. A success hands the server reply and the reward info captured at request
 * time to the presenter's grantReward.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;

class GetRewardListener extends OnResponseListener<ChristmasGetReward> {

    final ChristmasPresenter presenter;
    final Context context;
    final ChristmasRewardInfo rewardInfo;

    GetRewardListener(ChristmasPresenter presenter,Context context, ChristmasRewardInfo rewardInfo) {
        super();
        this.presenter = presenter;
        this.context = context;
        this.rewardInfo = rewardInfo;
    }

    public void onError(int code, String msg) {
        ResponseErrorToast.showError(this.context, code);
    }

    public void onServerError(int code) {
        ResponseErrorToast.showServerError(this.context, code);
    }

    public void onSuccess(ChristmasGetReward reward) {
        // rewardInfo is the same object the reward list holds, so the list sees the status change
        // made in grantReward.
        this.presenter.grantReward(this.context, this.rewardInfo, reward);
    }
}
