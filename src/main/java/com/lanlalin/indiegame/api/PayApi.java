/*
 * Static payment calls built on one shared PayApi2 Retrofit proxy. Each reads userId and token
 * from AccountCenter when it runs, passes the request through the error-toast transformer, and
 * subscribes with a retry command that re-invokes the same method. Product lists come back through
 * ListSubscriber. The other calls use BaseWebSubscriber.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.example.googlepay.util.Purchase;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.RechargeEntity;
import com.lanlalin.indiegame.entity.ThirdPayResponse;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.ListSubscriber;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayApi {

    /**
     * Created once at class load and shared by every payment call.
     */
    private static final PayApi2 payService = RetrofitFactory.httpsCreate("https://api.example", PayApi2.class);

    public static void loadThirdPayChannels(Context context, String pmReferCode, OnResponseListener<ThirdPayResponse> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> loadThirdPayChannels(context, pmReferCode, listener));
        // The value from CommonHelper.getCountry is what gets sent as lang.
        String lang = CommonHelper.getCountry();
        payService.getThirdPayInfo(lang, pmReferCode,
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));
    }

    public static void loadGcubeProducts(Context context, OnResponseListener<List<ProductEntity>> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> loadGcubeProducts(context, listener));
        // The fixed category "gcubes" is sent with the credentials, and ListSubscriber delivers
        // the reply as a List of ProductEntity.
        payService.getProducts("gcubes",AccountCenter.newInstance().userId.get(),
                AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new ListSubscriber<>(listener, command));
    }

    /**
     * Hands a Google Play purchase to the server, which verifies it and credits the diamonds.
     */
    public static void payGoogleOrder(Context context, Purchase purchase, OnResponseListener<RechargeEntity> listener) {
        // A retry reuses the same Purchase object, so the identical purchase data and signature
        // are posted again.
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> payGoogleOrder(context, purchase, listener));
        Map<String, String> order = new HashMap<>();
        // The server receives the purchase's original JSON and its signature as two separate map
        // entries. Both are needed to check that the signature matches that exact JSON.
        order.put("purchaseData", purchase.getOriginalJson());
        order.put("signature", purchase.getSignature());
        payService.payGoogleOrder(order, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));
    }

    public static void loadRechargeInfo(Context context, OnResponseListener<RechargeEntity> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> loadRechargeInfo(context, listener));
        // When login is false, no request is sent and the listener is never called.
        if(AccountCenter.newInstance().login.get()) {
            payService.getWealth(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                    .compose(RxTransformers.errorToastTransformer(context))
                    .subscribe(new BaseWebSubscriber<>(listener, command));

        }
    }
}
