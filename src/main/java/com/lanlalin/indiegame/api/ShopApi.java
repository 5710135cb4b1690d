/*
 * Static shop calls built on one shared ShopDecorationApi proxy, sending the current language and
 * the AccountCenter userId and token. buyDress ties its request to the calling activity's
 * lifecycle and sets its own threads, with BuyDressSubscriber delivering the result.
 * loadDecorations goes through the error-toast transformer and returns a page of items via
 * PageDataSubscriber.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.dispatch.subscriber.PageDataSubscriber;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;
import com.lanlalin.recharge.entity.BuyRequest;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopApi {
    private static final ShopDecorationApi shopService = RetrofitFactory.httpsCreate("https://api.example", ShopDecorationApi.class);

    /**
     * context must be an ActivityLifecycleProvider, or the cast below throws ClassCastException.
     * Binding until DESTROY stops results reaching the listener after that screen is destroyed.
     */
    public static void buyDress(Context context, BuyRequest buyRequest, OnResponseListener<BuyDressResponse> listener) {
        HttpUtils.getRetryCommand(listener, () -> buyDress(context, buyRequest, listener));
        // Instead of an RxTransformers transformer, the schedulers are set here directly: the
        // request runs on the io scheduler and the result is observed on the main thread.
        shopService.buyDecoration(CommonHelper.getLanguage(), AccountCenter.newInstance().userId.get(),
                AccountCenter.newInstance().token.get(), buyRequest)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyDressSubscriber(listener));
    }

    //加载皮肤列表
    public static void loadDecorations(Context context, long typeId, int menuType, int currentPage, int pageSize, OnResponseListener<PageData<ShopDecorationInfo>> listener) {
        // The retry repeats the same page request, with the same typeId, menuType, page and page
        // size.
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> loadDecorations(context, typeId, menuType, currentPage, pageSize, listener));
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        // "android" is sent as a fixed argument. currentPage and pageSize go through unchanged,
        // and PageDataSubscriber wraps the reply as PageData.
        shopService.getShopDecorations(typeId, menuType, CommonHelper.getLanguage(), userId, token, currentPage, pageSize, "android")
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new PageDataSubscriber<>(listener, command));
    }
}
