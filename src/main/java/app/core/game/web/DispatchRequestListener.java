/*
 * Second stage of the dispatch flow started by DispatchService.requestGameDispatch. It receives
 * the auth token and, when the token names a dispatch URL, posts the prepared body to that URL. It
 * stamps the returned Dispatch with the token's URL, signature and timestamp, then hands the
 * result to the caller's listener through a NestedDispatchSubscriber. Errors from the auth stage
 * pass straight through to that listener. The tokens array is shared with the caller so the
 * response lambda can still reach the token after onSuccess returns.
 */
package app.core.game.web;

import android.text.TextUtils;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.RetryWithDelay;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class DispatchRequestListener extends OnResponseListener<MiniGameToken> {
    /**
     * One-element holder: slot 0 is set in onSuccess before the dispatch request is built, and
     * read inside the response lambda.
     */
    final MiniGameToken[] tokens;
    final Map<String, Object> params;
    final long userId;
    final OnResponseListener listener;

    DispatchRequestListener(MiniGameToken[] tokens, Map<String, Object> params, long userId, OnResponseListener listener) {
        this.tokens = tokens;
        this.params = params;
        this.userId = userId;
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
    public void onSuccess(MiniGameToken gameToken) {
        if (!TextUtils.isEmpty(gameToken.getDispUrl())) {
            tokens[0] = gameToken;
            // The region is known only from the auth response, so rid is added now; this mutates
            // the map built by the caller.
            params.put("rid", gameToken.getRegion());
            RetrofitFactory.create(gameToken.getDispUrl(), GameApi.class).postDispatch(params, userId, gameToken.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(response -> {
                        // Only a successful response with data is stamped; any other response
                        // passes through unchanged to throwException, whose errors are what
                        // retryWhen reacts to.
                        if (response.isSuccess() && response.getData() != null) {
                            Dispatch dispatch = response.getData();
                            dispatch.dispUrl = tokens[0].getDispUrl();
                            dispatch.signature = tokens[0].getSignature();
                            dispatch.timestamp = tokens[0].getTimestamp();
                        }
                    })
                    .doOnNext(response -> HttpUtils.throwException(response.getCode()))
                    .retryWhen(new RetryWithDelay(3, 2500))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NestedDispatchSubscriber(this, listener));
        } else {
            // A token with an empty dispatch URL is reported as server error 429 instead of
            // reaching onSuccess.
            listener.onServerError(429);
        }
    }
}
