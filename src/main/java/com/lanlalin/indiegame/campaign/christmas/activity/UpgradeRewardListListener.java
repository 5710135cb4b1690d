/*
 * Second step of the upgrade flow when the screen had no rewards loaded. It reuses the loading
 * dialog, context and presenter of the UpgradeInfoListener that created it. It hands the newly
 * loaded list, together with the saved upgrade info, to applyUpgrade.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasUpgradeInfo;

import java.util.List;

class UpgradeRewardListListener extends OnResponseListener<List<ChristmasAllRewardInfo>> {
    final UpgradeInfoListener outer;
    final ChristmasUpgradeInfo upgradeInfo;

    UpgradeRewardListListener(UpgradeInfoListener outer, ChristmasUpgradeInfo upgradeInfo) {
        super();
        this.outer = outer;
        this.upgradeInfo = upgradeInfo;
    }

    public void onError(int code, String msg) {
        // Errors cancel the shared loading dialog before the toast, as in UpgradeInfoListener.
        if (this.outer.loadingDialog.isShowing()) {
            this.outer.loadingDialog.cancel();
        }

        ResponseErrorToast.showError(this.outer.context, code);
    }

    public void onServerError(int code) {
        if (this.outer.loadingDialog.isShowing()) {
            this.outer.loadingDialog.cancel();
        }

        ResponseErrorToast.showServerError(this.outer.context, code);
    }

    public void onSuccess(List<ChristmasAllRewardInfo> list) {
        if (list != null) {
            this.outer.presenter.applyUpgrade(this.upgradeInfo, this.outer.loadingDialog, this.outer.context, list);
        }
    }
}
