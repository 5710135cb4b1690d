/*
 * Handles the response to a ShopCartDialog purchase. A business error code goes to
 * GoodErrorHandler, and an HTTP status becomes an error toast. On success it closes the dialog,
 * broadcasts a cart-clear and a money-refresh message, loads a splash ad, and reports one
 * buy_success event per cart item.
 */
package com.lanlalin.indiegame.view.dialog.shopcart;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.indiegame.errorhandler.GoodErrorHandler;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;

class ShopCartPayCallback extends OnResponseListener<BuyDressResponse> {
    final ShopCartDialog owner;

    ShopCartPayCallback(ShopCartDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        // Only the code decides what is shown, and the server message is not used.
        GoodErrorHandler.showError(owner.context, code);
    }

    @Override
    public void onServerError(int statusCode) {
        ToastHelper.showErrorTipText(owner.context, HttpUtils.getHttpErrorMsg(owner.context, statusCode));
    }

    @Override
    public void onSuccess(BuyDressResponse response) {
        // The dialog is closed before the broadcasts, so anything reacting to the cart-clear
        // message no longer sees the dialog open.
        owner.close();

        Messenger.getDefault().sendNoMsg("token.clear.shop.cart");
        MessageBus.getInstance().sendEmpty("receiver.money");

        new GameAdLauncher().loadSplashAd(owner.context);

        // Events are sent one per item, so a cart of three decorations reports buy_success three
        // times, each with its resource id.
        for (ShopDecorationInfo itemData : owner.items) {
            ReportDataAdapter.onEvent(owner.context, "buy_success", itemData.getResourceId());
        }
    }
}
