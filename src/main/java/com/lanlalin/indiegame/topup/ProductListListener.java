/*
 * Sits between the top-up list model's load request and the caller's listener. On success it gives
 * each product a drawable name built from its id and passes the same list on. On either kind of
 * failure it forwards the error to the caller first, then shows a message using the model's
 * context.
 */
package com.lanlalin.indiegame.topup;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.errorhandler.RechargeErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;

import java.util.List;

/**
 * To handle the product list load result.
 */
class ProductListListener extends OnResponseListener<List<ProductEntity>> {
    final TopUpListModel model;
    final OnResponseListener listener;

    ProductListListener(TopUpListModel model, OnResponseListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<ProductEntity> result) {
        for (ProductEntity item : result) {
            // For example, a product with id 3 gets the name "ic_diamond_3"; this overwrites any
            // resourcePic the product already had.
            item.setResourcePic("ic_diamond_" + item.getId());
        }
        listener.onSuccess(result);
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
        // RechargeErrorHandler chooses the message from the code, whereas server errors below go
        // through HttpUtils and a toast.
        RechargeErrorHandler.showError(model.context, code);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);

        String message = HttpUtils.getHttpErrorMsg(model.context, code);
        ToastHelper.showErrorTipText(model.context, message);
    }
}
