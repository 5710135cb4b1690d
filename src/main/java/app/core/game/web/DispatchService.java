/*
 * Entry points that obtain a game token or a game server dispatch for the current user. Each
 * resolves identity from AccountCenter when logged in, otherwise from VisitorCenter, and reads the
 * engine version from EngineEnv. fetchGameToken chains getGameAuth into GameTokenListener, which
 * adds map details. fetchDispatch goes through requestGameDispatch, chaining getGameAuth into
 * DispatchRequestListener, which posts the dispatch body. postDispatch skips auth and posts
 * directly to a known dispatch URL with a caller-supplied token and region. Requests run off the
 * main thread and their results are observed on the main thread.
 */
package app.core.game.web;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.VisitorCenter;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.RetryWithDelay;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DispatchService {

    /**
     * Shared client for the auth endpoint; the dispatch and map calls instead build a client per
     * dispatch URL taken from the token.
     */
    private static final GameApi gameApi = RetrofitFactory.httpsCreate("http://api.example", GameApi.class);

    /**
     * Builds the dispatch body without rid, because the region comes from the auth response and is
     * added by DispatchRequestListener. The version string is sent as getGameAuth's typeId query
     * and typeId as targetId.
     */
    private static void requestGameDispatch(long typeId, String version, String mapId, String excludeIp, long everVersion, OnResponseListener<Dispatch> listener) {
        // DispatchRequestListener fills slot 0 with the auth token so later stages can read its
        // dispatch URL, signature and timestamp.
        MiniGameToken[] tokens = new MiniGameToken[1];
        long userId;
        String token;
        ObservableField<String> nickName;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
            nickName = AccountCenter.newInstance().nickName;
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
            nickName = VisitorCenter.newInstance().nickName;
        }
        String userName = nickName.get();
        List<String> excludeIps = new ArrayList<>();
        // excludeIp is always wrapped in a one-element list, so the body carries excludeIps as an
        // array even for a single address.
        excludeIps.add(excludeIp);
        Map<String, Object> params = new HashMap<>();
        params.put("clz", 0);
        params.put("name", userName);
        params.put("pioneer", true);
        params.put("targetId", typeId);
        params.put("ever", everVersion);
        params.put("excludeIps", excludeIps);
        // mapId is sent only when non-empty; a null or "" value leaves the key out of the body
        // entirely.
        if (mapId != null && !mapId.isEmpty()) {
            params.put("mapId", mapId);
        }
        // The long engine version is narrowed to int for the query, keeping only its low 32 bits.
        gameApi.getGameAuth(version, typeId, (int) everVersion, CommonHelper.getCountry(), userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerTokenSubscriber(new DispatchRequestListener(tokens, params, userId, listener)));

    }

    public static void fetchGameToken(Context context, long typeId, String version, String mapName, OnResponseListener<MiniGameToken> listener) {
        MiniGameToken[] tokens = new MiniGameToken[1];
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        long gameVersion = EngineEnv.getInstance(EngineEnv.getCurUseEngineTypeInGame()).getEngineVersion();
        // The auth token goes to GameTokenListener together with mapName, the version string as
        // game type, and the engine version, which it then uses to fetch map data from the token's
        // dispatch URL.
        gameApi.getGameAuth(version, typeId, (int) gameVersion, CommonHelper.getCountry(), userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TokenSubscriber(new GameTokenListener(tokens, mapName, version, gameVersion, listener)));
    }

    public static void fetchDispatch(Context context, long typeId, String version, String mapId, String excludeIp, OnResponseListener<Dispatch> listener) {
        // Same path as requestGameDispatch, with the current engine version as ever.
        requestGameDispatch(typeId, version, mapId, excludeIp, EngineEnv.getInstance(EngineEnv.getCurUseEngineTypeInGame()).getEngineVersion(), listener);
    }

    /**
     * Posts straight to dispUrl with the given token and rid, without a new auth call; otherwise
     * the body matches the one built in requestGameDispatch.
     */
    public static void postDispatch(Context context, String dispUrl, String token, long typeId, int rid, String mapId, String excludeIp, OnResponseListener<Dispatch> listener) {
        long everVersion = EngineEnv.getInstance(EngineEnv.getCurUseEngineTypeInGame()).getEngineVersion();
        long userId;
        ObservableField<String> nickNameField;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            nickNameField = AccountCenter.newInstance().nickName;
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            nickNameField = VisitorCenter.newInstance().nickName;
        }
        String nickName = nickNameField.get();
        List<String> excludeIps = new ArrayList<>();
        excludeIps.add(excludeIp);
        Map<String, Object> params = new HashMap<>();
        params.put("clz", 0);
        params.put("name", nickName);
        params.put("pioneer", true);
        params.put("targetId", typeId);
        params.put("ever", everVersion);
        params.put("excludeIps", excludeIps);
        params.put("rid", rid);
        if (mapId != null && !mapId.isEmpty()) {
            params.put("mapId", mapId);
        }
        // Each response reaches the listener in doOnNext before any filtering, on the main
        // thread, so with retries onError can fire once per failed attempt. Failed responses
        // continue to throwException and RetryWithDelay(30, 5000).
        RetrofitFactory.create(dispUrl, GameApi.class).postDispatch(params, userId, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(dispatchResponse -> {
                    if (dispatchResponse.isSuccess() && dispatchResponse.getData() != null) {
                        listener.onSuccess(dispatchResponse.getData());
                    } else {
                        listener.onError(dispatchResponse.getCode(), dispatchResponse.getMessage());
                    }
                })
                .filter(HttpResponse::isFailed)
                .doOnNext(dispatchResponse -> HttpUtils.throwException(dispatchResponse.getCode()))
                .retryWhen(new RetryWithDelay(30, 5000))
                .filter(HttpResponse::isSuccess)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchSubscriber(listener));

    }
}
