/*
 * Sits between the campaign repository and the product list model's loader callback. On success it
 * numbers each product by its index, publishes the remaining time for the countdown, and forwards
 * only the product list. On either kind of error it shows a toast with the list model's context
 * and passes the same code on.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProduct;

class ProductListResponseListener extends OnResponseListener<ChristmasProduct> {
    final ChristmasProductListModel listModel;
    final OnResponseListener listener;

    ProductListResponseListener(ChristmasProductListModel listModel, OnResponseListener listener) {
        this.listModel = listModel;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ChristmasProduct result) {
        // A null result forwards nothing, so the waiting listener receives neither success nor
        // error.
        if (result != null) {
            /*设置道具的位置序列*/
            for (int j = 0; j < result.getProducts().size(); j++) {
                // ChristmasProductItemViewModel maps these indexes to analytics tags, and the
                // first product gets 0.
                result.getProducts().get(j).setPosition(j);
            }
            /*计算剩余时间后退时间*/
            Messenger.getDefault().send(result.getRemainTime(), "christmas.time.down");
            this.listener.onSuccess(result.getProducts());
        }
    }

    @Override
    public void onError(int code, String error) {
        ResponseErrorToast.showError(listModel.context, code);
        this.listener.onError(code, error);
    }

    @Override
    public void onServerError(int code) {
        ResponseErrorToast.showServerError(listModel.context, code);
        this.listener.onServerError(code);
    }
}
