/*
 * Handles the reply to a fast-upgrade claim from ChristmasFastUpgradeDialog. Each callback closes
 * the loading dialog first. Errors show a toast by code and leave the owner open, while success
 * shows a confirmation with the level count, sends refresh tokens through Messenger, reports the
 * event and closes the owner.
 */
package com.lanlalin.indiegame.christmas.fastupgrade;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.view.dialog.LoadingDialog2;

class UpgradeResponseListener extends OnResponseListener {

    /**
     * The dialog that sent the claim; its context supplies strings and toasts, and its addLevel is
     * read when the reply arrives.
     */
    final ChristmasFastUpgradeDialog owner;
    final LoadingDialog2 loadingDialog;

    UpgradeResponseListener(ChristmasFastUpgradeDialog owner, LoadingDialog2 loadingDialog) {
        this.owner = owner;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onError(int code, String message) {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        ResponseErrorToast.showError(owner.context, code);
    }

    @Override
    public void onServerError(int code) {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        ResponseErrorToast.showServerError(owner.context, code);
    }

    @Override
    public void onSuccess(Object value) {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        DialogManager.getInstance().showWarningDialog(owner.context,
                owner.context.getString(R.string.christmas_upgrade_success, owner.addLevel.get()),
                null);
        // 刷新圣诞产品
        Messenger.getDefault().sendNoMsg("token.christmas.refresh.product");
        // 同时刷新货币
        Messenger.getDefault().sendNoMsg("token.refresh.money");
        // 上报对应数据
        ReportDataAdapter.onEvent(owner.context,"quick_lv_success", String.valueOf(owner.addLevel.get()));

        // Checked so that an owner which is already closed is not cancelled again.
        if (owner.isShowing()) {
            owner.cancel();
        }
    }
}
