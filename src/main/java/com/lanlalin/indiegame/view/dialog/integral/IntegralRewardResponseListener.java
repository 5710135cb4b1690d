/*
 * Sits between the reward request and the list model's listener. Errors are forwarded first and
 * then shown as toasts. On success, the first reward's id is sent as a selection message, and a
 * null list is replaced by an empty one, so the listener never receives null.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.ChestIntegralRewardInfo;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

class IntegralRewardResponseListener
        extends OnResponseListener<List<ChestIntegralRewardInfo>> {

    final IntegralRewardListModel model;
    final OnResponseListener listener;

    IntegralRewardResponseListener(IntegralRewardListModel model,
                                   OnResponseListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
        CampaignErrorHandler.showError(model.context, code);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);
        ToastHelper.showErrorTipText(model.context, HttpUtils.getHttpErrorMsg(model.context, code));
    }

    @Override
    public void onSuccess(List<ChestIntegralRewardInfo> chestIntegralRewards) {
        // A non-empty list preselects its first reward; for example, rewards with ids 4 and 8 send
        // 4 to the selection handler, which then checks login and points. An empty list sends
        // nothing and leaves the current selection as it was.
        if (chestIntegralRewards != null) {
            if (chestIntegralRewards.size() > 0) {
                Messenger.getDefault().send(
                        chestIntegralRewards.get(0).getRewardId(), "token.item.selector");
            }
            listener.onSuccess(chestIntegralRewards);
        } else {
            listener.onSuccess(new ArrayList<>());
        }
    }
}
