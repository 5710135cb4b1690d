/*
 * Second stage of DispatchService.fetchGameToken. It receives the auth token and, when the token
 * names a dispatch URL, asks that host for the map. It then merges the map name and download URL
 * into the token and delivers the merged token to the caller through a NestedTokenSubscriber.
 * Errors from the auth stage go straight to the caller's listener.
 */
package app.core.game.web;

import android.text.TextUtils;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.RetryWithDelay;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.MiniGameToken;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class GameTokenListener extends OnResponseListener<MiniGameToken> {
    /**
     * Slot 0 holds the auth token so the map response lambda can merge into it after onSuccess
     * returns.
     */
    final MiniGameToken[] tokens;
    final String mapName;
    final String gameType;
    final long engineVersion;
    final OnResponseListener listener;

    GameTokenListener(MiniGameToken[] tokens, String mapName, String gameType, long engineVersion, OnResponseListener listener) {
        this.tokens = tokens;
        this.mapName = mapName;
        this.gameType = gameType;
        this.engineVersion = engineVersion;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);
    }

    @Override
    public void onSuccess(MiniGameToken miniGameToken) {
        if (!TextUtils.isEmpty(miniGameToken.getDispUrl())) {
            tokens[0] = miniGameToken;
            RetrofitFactory.create(miniGameToken.getDispUrl(), GameApi.class).getGameMap(mapName, gameType, engineVersion)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(miniGameToken1 -> {
                        if (miniGameToken1.isSuccess() && miniGameToken1.getData() != null) {
                            tokens[0].setMapName(miniGameToken1.getData().getMapName());
                            tokens[0].setDownloadUrl(miniGameToken1.getData().getDownloadUrl());
                            miniGameToken1.setData(tokens[0]);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(miniGameToken1 -> HttpUtils.throwException(miniGameToken1.getCode()))
                    .retryWhen(new RetryWithDelay(5, 1000))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NestedTokenSubscriber(this, listener));
        } else {
            // A token with an empty dispatch URL is reported as server error 429.
            listener.onServerError(429);
        }
    }
}
