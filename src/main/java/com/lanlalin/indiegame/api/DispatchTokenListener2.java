/*
 * Second step of fetchDispatchToken. When the auth token arrives, it asks the token's dispatch
 * host for the game map and copies the map name and download URL onto that token. The result then
 * goes to the caller's listener through NestedTokenSubscriber. Errors and server errors from the
 * first request go straight to the wrapped listener.
 */
package com.lanlalin.indiegame.api;

import android.text.TextUtils;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.RetryWithDelay;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.MiniGameToken;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

final class DispatchTokenListener2 extends OnResponseListener<MiniGameToken> {
    /**
     * One-slot array shared with the anonymous callback below. That callback reads slot 0 after
     * onSuccess stores the auth token there.
     */
    final MiniGameToken[] tokens;
    final String gameId;
    final int mode;
    final OnResponseListener listener;

    DispatchTokenListener2(MiniGameToken[] tokens, String gameId, int mode, OnResponseListener listener) {
        this.tokens = tokens;
        this.gameId = gameId;
        this.mode = mode;
        this.listener = listener;
    }

    public void onError(int i, String str) {
        this.listener.onError(i, str);
    }

    public void onServerError(int i) {
        this.listener.onServerError(i);
    }

    public void onSuccess(MiniGameToken miniGameToken) {
        // Without a dispatch URL there is no host to ask, so the caller gets onServerError(429)
        // and no second request is made.
        if (!TextUtils.isEmpty(miniGameToken.getDispUrl())) {
            this.tokens[0] = miniGameToken;
            RetrofitFactory.create(miniGameToken.getDispUrl(), GameApi.class).getGameMap("", this.gameId, this.mode).subscribeOn(Schedulers.io()).doOnNext(new Action1<HttpResponse<MiniGameToken>>() {
                public void call(HttpResponse<MiniGameToken> httpResponse) {
                    if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                        DispatchTokenListener2.this.tokens[0].setMapName(((MiniGameToken) httpResponse.getData()).getMapName());
                        DispatchTokenListener2.this.tokens[0].setDownloadUrl(((MiniGameToken) httpResponse.getData()).getDownloadUrl());
                        // Hand on the dispatch token, now carrying the map details
                        httpResponse.setData(DispatchTokenListener2.this.tokens[0]);
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<HttpResponse<MiniGameToken>>() {
                public void call(HttpResponse<MiniGameToken> httpResponse) {
                    // Runs after the hop to the main thread. If throwException throws for the
                    // response code, the exception reaches retryWhen, which resubscribes through
                    // RetryWithDelay(5, 1000) and so repeats the map request.
                    HttpUtils.throwException(httpResponse.getCode());
                }
            }).retryWhen(new RetryWithDelay(5, 1000)).observeOn(AndroidSchedulers.mainThread()).subscribe(new NestedTokenSubscriber(this, this.listener));
            return;
        }
        this.listener.onServerError(429);
    }
}
