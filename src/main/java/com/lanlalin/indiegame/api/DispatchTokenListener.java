/*
 * Second stage of a token-then-dispatch flow. When a MiniGameToken arrives, it stores the token in
 * a shared one-slot array, adds the token's region to the caller's parameter map, and requests a
 * Dispatch from the server at the token's dispatch url. The Dispatch is stamped with the token's
 * url, signature and timestamp, checked by its response code, retried through RetryWithDelay, and
 * delivered to the wrapped listener via DispatchTokenSubscriber. Failures of the token request go
 * straight to the wrapped listener.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.RetryWithDelay;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class DispatchTokenListener extends OnResponseListener<MiniGameToken> {
    /**
     * token存储
     */
    final MiniGameToken[] tokens;
    /**
     * dispatch 请求的参数
     */
    final Map<String, Object> params;
    /**
     * dispatch 请求的参数
     */
    final long userId;

    final Context context;

    final OnResponseListener listener;

    DispatchTokenListener(MiniGameToken[] tokens, Map<String, Object> params, long userId, Context context, OnResponseListener listener) {
        this.tokens = tokens;
        this.params = params;
        this.userId = userId;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both failure callbacks of the token request pass through to the wrapped listener unchanged.
     */
    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);
    }

    /**
     * The dispatch request runs only when the token has a non-empty dispatch url. Otherwise the
     * wrapped listener receives server error 429, and neither the tokens array nor params is
     * touched.
     */
    @Override
    public void onSuccess(MiniGameToken result) {
        //判断getDispUrl()是否为空
        if (!TextUtils.isEmpty(result.getDispUrl())) {
            // Stored before the request starts so that the doOnNext below can read it; the caller
            // sees it through the same array. params also gains "rid", which changes the caller's
            // own map.
            tokens[0] = result;
            params.put("rid", result.getRegion());
            // context must be an ActivityLifecycleProvider or the cast fails, and the request is
            // unsubscribed on DESTROY. A new GameApi is created for each token's url.
            RetrofitFactory.create(result.getDispUrl(), GameApi.class)
                    .getDispatch(params, userId, result.getToken())
                    .compose(((ActivityLifecycleProvider) context).<HttpResponse<Dispatch>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(dispatchHttpResponse -> {
                        // Fields are copied only for a successful response with data. This step
                        // runs before the code check, so the subscriber receives the stamped
                        // Dispatch.
                        if (dispatchHttpResponse.isSuccess() && dispatchHttpResponse.getData() != null) {
                            final Dispatch dispatch = dispatchHttpResponse.getData();
                            dispatch.dispUrl = tokens[0].getDispUrl();
                            dispatch.signature = tokens[0].getSignature();
                            dispatch.timestamp = tokens[0].getTimestamp();
                        }
                    })
                    .doOnNext(resp -> {
                        final int code = resp.getCode();
                        // Any exception thrown here for the response code becomes an error that
                        // retryWhen passes to RetryWithDelay, which decides whether to resubscribe
                        // and repeat the request.
                        HttpUtils.throwException(code);
                    })
                    .retryWhen(new RetryWithDelay(60, 5000))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DispatchTokenSubscriber(this, listener));
        } else {
            //get dispatch failed.
            listener.onServerError(429);
        }
    }

}
