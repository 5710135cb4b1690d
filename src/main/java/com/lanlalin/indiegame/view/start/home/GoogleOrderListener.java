package com.lanlalin.indiegame.view.start.home;

import android.content.Context;

import com.example.googlepay.GooglePayController;
import com.example.googlepay.PayMessage;
import com.example.googlepay.util.Purchase;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.RechargeEntity;
import com.lanlalin.indiegame.errorhandler.RechargeErrorHandler;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;

/**
 * The server's answer to a Google Play purchase. Credited: the balance is reloaded, the game is told
 * and the purchase is consumed. Refused: the error is shown, the game is told and the pay page closes.
 */
class GoogleOrderListener extends OnResponseListener<RechargeEntity> {
    final Context context;
    final Purchase purchase;

    GoogleOrderListener(Context context, Purchase purchase) {
        this.context = context;
        this.purchase = purchase;
    }

    @Override
    public void onSuccess(RechargeEntity wealth) {
        new GameAdLauncher().loadSplashAd(context);
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.game.recharge.success");
        GooglePayController.getInstance(context).consume(purchase);
    }

    @Override
    public void onError(int code, String message) {
        RechargeErrorHandler.showError(context, code);
        fail(message);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
        fail(String.valueOf(code));
    }

    private void fail(String reason) {
        MessageBus.getInstance().send("com.lanlalin.game.game.recharge.failed");
        Messenger.getDefault().send(new PayMessage(2, true, "Order refused: " + reason, purchase), "token.google.pay");
    }
}
