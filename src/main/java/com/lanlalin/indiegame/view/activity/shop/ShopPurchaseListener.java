/*
 * Receives the result of the cart submit that ShopViewModel starts in submitCart. For every
 * outcome it works on the view model's cart and totals and asks the shop list to refresh through
 * Messenger. Server errors show a toast with the HTTP error text for the code, and other errors go
 * to TribeErrorHandler. Only success also asks the main receiver to refresh the user's dress.
 */
package com.lanlalin.indiegame.view.activity.shop;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.indiegame.errorhandler.TribeErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;

class ShopPurchaseListener extends OnResponseListener {
    final ShopViewModel viewModel;

    ShopPurchaseListener(ShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onServerError(int code) {
        // All three outcomes empty the cart (and its totals) and refresh the shop list, so the cart
        // never outlives a submit.
        viewModel.cartItems.clear();
        // clear() alone leaves cashTotal and coinTotal at their old sums; recomputing over the now
        // empty cart sets both to 0.
        viewModel.updateTotals();
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.shop.list");
        ToastHelper.showErrorTipText(viewModel.activity, HttpUtils.getHttpErrorMsg(viewModel.activity, code));
    }

    @Override
    public void onError(int i, String message) {
        TribeErrorHandler.showError(viewModel.activity, i);
        viewModel.cartItems.clear();
        viewModel.updateTotals();
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.shop.list");
    }

    @Override
    public void onSuccess(Object o) {
        viewModel.cartItems.clear();
        viewModel.updateTotals();
        MessageBus.getInstance().send("main.receiver.refresh.user.dress");
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.shop.list");
    }
}
