/*
 * Handles the upgrade info reply for ChristmasPresenter.startUpgrade and holds the loading dialog
 * it opened until the flow moves on. If a reward list is already loaded, it calls applyUpgrade
 * directly. If the list is empty, it first loads rewards through UpgradeRewardListListener, which
 * reads this listener's fields.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.indiegame.view.dialog.LoadingDialog2;

import java.util.List;

class UpgradeInfoListener extends OnResponseListener<ChristmasUpgradeInfo> {
    final ChristmasPresenter presenter;
    final List rewardList;
    final LoadingDialog2 loadingDialog;
    final Context context;

    UpgradeInfoListener(ChristmasPresenter presenter, List rewardList, LoadingDialog2 loadingDialog, Context context) {
        super();
        this.presenter = presenter;
        this.rewardList = rewardList;
        this.loadingDialog = loadingDialog;
        this.context = context;
    }

    public void onError(int code, String msg) {
        // The dialog is cancelled on each error path, because no upgrade dialog will replace it.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        ResponseErrorToast.showError(this.context, code);
    }

    public void onServerError(int code) {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        ResponseErrorToast.showServerError(this.context, code);
    }

    public void onSuccess(ChristmasUpgradeInfo info) {
        if (this.rewardList.size() != 0) {
            presenter.applyUpgrade(info, loadingDialog, context, rewardList);
        } else {
            // This request passes 1, whereas the list model passes its item count.
            CampaignRepository.getAllChristmasRewards(this.context, 1, new UpgradeRewardListListener(this, info));
        }
    }
}
