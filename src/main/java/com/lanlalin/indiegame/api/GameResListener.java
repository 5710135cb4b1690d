/*
 * Bridges the two requests of fetchGameRes. Once the auth token arrives, it fetches resource info
 * for the same game from the token's dispatch host, using the engine version, resource version,
 * userId and account token captured earlier. The result goes to the caller's listener via
 * GameResSubscriber. Failures of the first request are passed straight through.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.RetryWithDelay;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.lanlalin.indiegame.entity.GameResInfo;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Second step of fetchGameRes. Once the auth token arrives, it requests the game's resources from
 * that token's dispatch host.
 */
final class GameResListener extends OnResponseListener<MiniGameToken> {
    /**
     * Must implement ActivityLifecycleProvider, because onSuccess casts it; any other Context
     * fails there with a ClassCastException.
     */
    final Context context;
    final String gameId;
    final OnResponseListener listener;
    final int engineVersion;
    final int resVersion;
    /**
     * Account access token from AccountCenter, not the MiniGameToken; it is sent with the resource
     * request.
     */
    final String token;
    final long userId;

    GameResListener(String gameId, int engineVersion, int resVersion, long userId, String token, Context context, OnResponseListener listener) {
        this.gameId = gameId;
        this.engineVersion = engineVersion;
        this.resVersion = resVersion;
        this.userId = userId;
        this.token = token;
        this.context = context;
        this.listener = listener;
    }

    public void onError(int i, String str) {
        this.listener.onError(i, str);
    }

    public void onServerError(int i) {
        this.listener.onServerError(i);
    }

    public void onSuccess(MiniGameToken miniGameToken) {
        if (!TextUtils.isEmpty(miniGameToken.getDispUrl())) {
            // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so the
            // RetryWithDelay(60, 5000) loop cannot outlive the screen. An exception raised by
            // throwException in doOnNext is what triggers those retries.
            RetrofitFactory.create(miniGameToken.getDispUrl(), GameApi.class).getGameResource(this.gameId, this.engineVersion, this.resVersion, this.userId, this.token).compose(((ActivityLifecycleProvider) this.context).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<HttpResponse<GameResInfo>>() {
                public void call(HttpResponse<GameResInfo> httpResponse) {
                    HttpUtils.throwException(httpResponse.getCode());
                }
            }).retryWhen(new RetryWithDelay(60, 5000)).observeOn(AndroidSchedulers.mainThread()).subscribe(new GameResSubscriber(this, this.listener));
            return;
        }
        // Reached only when the auth token carries no dispatch URL; the flow ends here without a
        // resource request.
        this.listener.onServerError(429);
    }
}
