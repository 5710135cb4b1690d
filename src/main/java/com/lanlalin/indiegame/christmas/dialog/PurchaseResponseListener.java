/*
 * Handles the server's reply to a campaign purchase request: errors and server errors become
 * toasts, and success opens the payment notice for the product.
 */
package com.lanlalin.indiegame.christmas.dialog;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.helper.ActivityNavigator;

class PurchaseResponseListener extends OnResponseListener<Object> {
    final ChristmasProductDialog owner;
    final ChristmasProductInfo product;
    PurchaseResponseListener(final ChristmasProductDialog owner,
                             final ChristmasProductInfo product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onError(int code, String description) {
        ResponseErrorToast.showError(owner.context, code);
    }

    @Override
    public void onServerError(int i) {
        ResponseErrorToast.showServerError(owner.context, i);
    }

    @Override
    public void onSuccess(Object r) {
        // The notice gets the product id, the fixed key token.recharge.pay and the current user id
        // converted to a string.
        ActivityNavigator.showNotice(owner.context, product.getProductId(), "token.recharge.pay", String.valueOf(AccountCenter.newInstance().userId.get()));
    }
}
