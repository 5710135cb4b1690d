/*
 * Callback for the pay request of a ChristmasProductItemViewModel. Errors become toasts. A success
 * ignores the result and opens the notice flow for the item's product id, with the recharge pay
 * token and the current user id as a string.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.helper.ActivityNavigator;

class ProductPayListener extends OnResponseListener {
    final ChristmasProductItemViewModel productItem;

    ProductPayListener(ChristmasProductItemViewModel productItem) {
        super();
        this.productItem = productItem;
    }

    public void onError(int code, String msg) {
        ResponseErrorToast.showError(this.productItem.context, code);
    }

    public void onServerError(int code) {
        ResponseErrorToast.showServerError(this.productItem.context, code);
    }

    public void onSuccess(Object result) {
        // The item is cast to ChristmasProductInfo, so this listener fits only product rows that
        // hold that type.
        ActivityNavigator.showNotice(this.productItem.context, (((ChristmasProductInfo) this.productItem.item)).getProductId(), "token.recharge.pay", String.valueOf(AccountCenter.newInstance().userId.get()));
    }
}
