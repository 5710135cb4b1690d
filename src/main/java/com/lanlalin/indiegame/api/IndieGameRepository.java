/*
 * Static entry points for the game features. Each method reads the current userId and token from
 * AccountCenter, sends a GameApi request and delivers the outcome to an OnResponseListener through
 * a subscriber. Most methods also build a ReplyCommand that re-invokes the same method with the
 * same arguments, so a UI can retry. Game launch and resource flows take two steps: getGameAuth
 * returns a MiniGameToken whose dispatch URL names a second host, and the next request is built
 * against that URL. That second step happens either in a listener class or, for
 * dispatchGameWithEngine, inside one Rx chain. Methods that cast context require an activity
 * implementing ActivityLifecycleProvider.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.lanlalin.indiegame.AppFlags;
import com.lanlalin.indiegame.entity.AdsTurntableInfo;
import com.lanlalin.indiegame.entity.GameResInfo;
import com.lanlalin.indiegame.entity.ResCheckEntity;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.ContextLoadingSubscriber;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IndieGameRepository {
    private static final GameApi cachedDispatchApi = RetrofitFactory.cacheCreate("https://dispatch.example", GameApi.class, 180L);
    /**
     * Every method here sends its first request through this client. Later steps use a client
     * created from the token's dispatch URL.
     */
    private static final GameApi dispatchApi = RetrofitFactory.httpsCreate("https://dispatch.example", GameApi.class);

    /**
     * Starts the auth request; DispatchTokenListener2 then makes the second request to the
     * dispatch host and fills slot 0 of tokens. userId goes into two argument positions of
     * getGameAuth, as in every auth call in this class. Unlike fetchGameRes, this chain is not
     * bound to an activity lifecycle.
     */
    public static void fetchDispatchToken(int engineVersion, String gameId, OnResponseListener<MiniGameToken> onResponseListener) {
        MiniGameToken[] tokens = new MiniGameToken[1];
        long userId = AccountCenter.newInstance().userId.get().longValue();
        dispatchApi.getGameAuth(gameId, userId, engineVersion, CommonHelper.getCountry(), userId, AccountCenter.newInstance().token.get()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TokenSubscriber(new DispatchTokenListener2(tokens, gameId, engineVersion, onResponseListener)));
    }

    public static void loadGamesByType(final Context context, final int page, final int size, final String keyword, final long typeId, final String sortBy, final int requestType, final OnResponseListener<PageData<Game>> onResponseListener) {
        long userId = AccountCenter.newInstance().userId.get().longValue();
        String token = AccountCenter.newInstance().token.get();
        // The retry command re-runs this whole method with the original arguments, so a retry
        // re-reads the account and rebuilds the request.
        final ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.loadGamesByType(context, page, size, keyword, typeId, sortBy, requestType, onResponseListener);
            }
        });
        // The subscriber gets a string key made from typeId, along with the element class,
        // requestType and typeId. For example, typeId 7 gives "all.game.by.type7".
        dispatchApi.getGames(page, size, typeId, sortBy, 1, CommonHelper.getLanguage(), 621, userId, token).compose(RxTransformers.errorToastTransformer(context)).subscribe(new GameByTypeSubscriber(onResponseListener, retryCommand, "all.game.by.type" + typeId, Game.class, requestType, typeId));
    }

    /**
     * The auth chain is bound to the activity's DESTROY event, and the resource request that
     * GameResListener starts from the returned token uses the same binding. userId and token are
     * captured once here and reused for that second request.
     */
    public static void fetchGameRes(Context context, String gameId, int engineVersion, int resVersion, OnResponseListener<GameResInfo> onResponseListener) {
        long userId = AccountCenter.newInstance().userId.get().longValue();
        String token = AccountCenter.newInstance().token.get();
        dispatchApi.getGameAuth(gameId, userId, engineVersion, CommonHelper.getCountry(), userId, token).compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContextTokenSubscriber(new GameResListener(gameId, engineVersion, resVersion, userId, token, context, onResponseListener)));
    }

    public static void fetchCount(final Context context, final String gameId, final OnResponseListener<Integer> onResponseListener) {
        final long userId = AccountCenter.newInstance().userId.get().longValue();
        final String token = AccountCenter.newInstance().token.get();
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.fetchCount(context, gameId, onResponseListener);
            }
        });
        dispatchApi.appreciateGame(gameId, userId, token).compose(RxTransformers.errorToastTransformer(context)).subscribe(new BaseWebSubscriber(onResponseListener, retryCommand));
    }

    /**
     * silent picks emptyTransformer() in place of errorToastTransformer(context); the request,
     * subscriber and retry command are the same in both branches. fetchTurntableInfos and
     * fetchLong follow the same pattern.
     */
    public static void fetchStringValue(final Context context, final String id, final boolean silent, final OnResponseListener<String> onResponseListener) {
        long userId = AccountCenter.newInstance().userId.get().longValue();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.fetchStringValue(context, id, silent, onResponseListener);
            }
        });
        if (silent) {
            dispatchApi.getTurntableProps(id, userId, token, CommonHelper.getLanguage()).compose(RxTransformers.emptyTransformer()).subscribe(new BaseWebSubscriber(onResponseListener, retryCommand));
        } else {
            dispatchApi.getTurntableProps(id, userId, token, CommonHelper.getLanguage()).compose(RxTransformers.errorToastTransformer(context)).subscribe(new BaseWebSubscriber(onResponseListener, retryCommand));
        }
    }

    /**
     * The ABI argument is always "armeabi-v7a". The request is scheduled on the io thread, with
     * results on the main thread, rather than going through a transformer.
     */
    public static void checkResources(final int version, final OnResponseListener<ResCheckEntity> onResponseListener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.checkResources(version, onResponseListener);
            }
        });
        dispatchApi.getResourceVersion(version, "armeabi-v7a", AccountCenter.newInstance().userId.get().longValue(), AccountCenter.newInstance().token.get()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseWebSubscriber(onResponseListener, retryCommand));
    }

    /**
     * The launch parameters are built before the auth request and handed, together with the tokens
     * slot, to DispatchTokenListener. appVer is sent as the string "230".
     */
    public static void dispatchGame(Context context, String gameId, int resVersion, int engineVersion, OnResponseListener<Dispatch> onResponseListener) {
        long userId = AccountCenter.newInstance().userId.get().longValue();
        String token = AccountCenter.newInstance().token.get();
        String nickName = AccountCenter.newInstance().nickName.get();
        MiniGameToken[] tokens = new MiniGameToken[1];
        HashMap params = new HashMap();
        params.put("clz", Integer.valueOf(0));
        params.put("name", nickName);
        params.put("pioneer", Boolean.valueOf(true));
        params.put("targetId", Long.valueOf(userId));
        params.put("resVersion", Integer.valueOf(resVersion));
        params.put("ever", Integer.valueOf(engineVersion));
        params.put("picUrl", AccountCenter.newInstance().picUrl.get());
        params.put("packageName", "blockFortnite");
        params.put("appVer", String.valueOf(230));
        params.put("country", CommonHelper.getCountry());
        params.put("lang", CommonHelper.getUserLanguage());
        dispatchApi.getGameAuth(gameId, userId, engineVersion, CommonHelper.getCountry(), userId, token).compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MiniGameTokenSubscriber(new DispatchTokenListener(tokens, params, userId, context, onResponseListener)));
    }

    public static void fetchGame(final Context context, final String gameId, final OnResponseListener<Game> onResponseListener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.fetchGame(context, gameId, onResponseListener);
            }
        });
        long userId = AccountCenter.newInstance().userId.get().longValue();
        dispatchApi.getGame(gameId, CommonHelper.getLanguage(), userId, AccountCenter.newInstance().token.get(), 230, "blockFortnite").compose(RxTransformers.errorToastTransformer(context)).subscribe(new BaseWebSubscriber(onResponseListener, retryCommand));
    }

    public static void fetchTurntableInfos(final Context context, final String id, final boolean silent, final OnResponseListener<List<AdsTurntableInfo>> onResponseListener) {
        long userId = AccountCenter.newInstance().userId.get().longValue();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.fetchTurntableInfos(context, id, silent, onResponseListener);
            }
        });
        if (silent) {
            dispatchApi.getTurntable(id, userId, token, CommonHelper.getLanguage()).compose(RxTransformers.emptyTransformer()).subscribe(new ContextLoadingSubscriber(context, onResponseListener, retryCommand, true));
        } else {
            dispatchApi.getTurntable(id, userId, token, CommonHelper.getLanguage()).compose(RxTransformers.errorToastTransformer(context)).subscribe(new ContextLoadingSubscriber(context, onResponseListener, retryCommand, true));
        }
    }

    public static void dispatchGameWithEngine(final Context context, final String gameId, final OnResponseListener<Dispatch> onResponseListener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.dispatchGameWithEngine(context, gameId, onResponseListener);
            }
        });
        // tokens and params are captured by the callbacks below: the auth step fills tokens[0] and
        // adds "rid", and the dispatch step reads both.
        final MiniGameToken[] tokens = new MiniGameToken[1];
        final long userId = AccountCenter.newInstance().userId.get().longValue();
        String token = AccountCenter.newInstance().token.get();
        String nickName = AccountCenter.newInstance().nickName.get();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("clz", 0);
        params.put("name", nickName);
        params.put("pioneer", true);
        params.put("targetId", Long.valueOf(userId));
        // The engine version comes from EngineEnv.v2() when AppFlags.isChinaDefault is true, and
        // from v1() otherwise. It is stored as a long in params but narrowed to int for
        // getGameAuth.
        long engineVersion = (AppFlags.isChinaDefault.booleanValue() ? EngineEnv.v2() : EngineEnv.v1()).getEngineVersion();
        params.put("ever", Long.valueOf(engineVersion));
        // This doOnNext runs on the io thread, so a failed auth response is reported to onError by
        // re-emitting it on the main thread. The filter after it then drops that response, and the
        // chain completes without a dispatch request.
        dispatchApi.getGameAuth(gameId, userId, (int) engineVersion, CommonHelper.getCountry(), userId, token).compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).doOnNext(new Action1<HttpResponse<MiniGameToken>>() {
            public void call(HttpResponse<MiniGameToken> httpResponse) {
                if (httpResponse.isFailed()) {
                    Observable.just(httpResponse).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResponse<MiniGameToken>>() {
                        public void call(HttpResponse<MiniGameToken> failedResponse) {
                            onResponseListener.onError(failedResponse.getCode(), failedResponse.getMessage());
                        }
                    });
                }
            }
        }).filter(new Func1<HttpResponse<MiniGameToken>, Boolean>() {
            public Boolean call(HttpResponse<MiniGameToken> httpResponse) {
                return Boolean.valueOf(httpResponse.isSuccess());
            }
        }).doOnNext(new Action1<HttpResponse<MiniGameToken>>() {
            public void call(HttpResponse<MiniGameToken> httpResponse) {
                // The token is kept so its signature and timestamp can be copied onto the Dispatch
                // result, and its region becomes the "rid" launch parameter.
                tokens[0] = (MiniGameToken) httpResponse.getData();
                params.put("rid", ((MiniGameToken) httpResponse.getData()).getRegion());
            }
        }).flatMap(new Func1<HttpResponse<MiniGameToken>, Observable<HttpResponse<Dispatch>>>() {
            public Observable<HttpResponse<Dispatch>> call(HttpResponse<MiniGameToken> httpResponse) {
                // Each auth token names its own dispatch host, so a new client is created per
                // call. getDispatch is authorised with the token value from the auth response, not
                // the account token.
                return RetrofitFactory.httpsCreate(httpResponse.getData().getDispUrl(), GameApi.class).getDispatch(params, userId, httpResponse.getData().getToken());
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<HttpResponse<Dispatch>>() {
            public void call(HttpResponse<Dispatch> httpResponse) {
                // Every unsuccessful or empty dispatch response is reported to onError here,
                // before the retry logic, so the listener can receive onError once per attempt.
                if (!httpResponse.isSuccess() || httpResponse.getData() == null) {
                    onResponseListener.onError(httpResponse.getCode(), httpResponse.getMessage());
                    return;
                }
                Dispatch data = httpResponse.getData();
                data.signature = tokens[0].getSignature();
                data.timestamp = tokens[0].getTimestamp();
                onResponseListener.onSuccess(data);
            }
        }).filter(new Func1<HttpResponse<Dispatch>, Boolean>() {
            // Only responses for which isFailed() returns true continue past this point.
            public Boolean call(HttpResponse<Dispatch> httpResponse) {
                return Boolean.valueOf(httpResponse.isFailed());
            }
        }).delay(5, TimeUnit.SECONDS).doOnNext(new Action1<HttpResponse<Dispatch>>() {
            public void call(HttpResponse<Dispatch> httpResponse) {
                // Code 2 makes the whole chain run again through retry()
                if (httpResponse.getCode() == 2) {
                    throw Exceptions.propagate(new Exception("get dispatch failed"));
                }
            }
        }).retry(60).filter(new Func1<HttpResponse<Dispatch>, Boolean>() {
            public Boolean call(HttpResponse<Dispatch> httpResponse) {
                return Boolean.valueOf(httpResponse.isSuccess());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchSubscriber(onResponseListener, retryCommand));
    }

    /**
     * Same shape as fetchStringValue, except that claimTurntableReward yields a Long.
     */
    public static void fetchLong(final Context context, final String id, final boolean silent, final OnResponseListener<Long> onResponseListener) {
        long userId = AccountCenter.newInstance().userId.get().longValue();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(onResponseListener, new Action0() {
            public void call() {
                IndieGameRepository.fetchLong(context, id, silent, onResponseListener);
            }
        });
        if (silent) {
            dispatchApi.claimTurntableReward(id, userId, token, CommonHelper.getLanguage()).compose(RxTransformers.emptyTransformer()).subscribe(new BaseWebSubscriber(onResponseListener, retryCommand));
        } else {
            dispatchApi.claimTurntableReward(id, userId, token, CommonHelper.getLanguage()).compose(RxTransformers.errorToastTransformer(context)).subscribe(new BaseWebSubscriber(onResponseListener, retryCommand));
        }
    }
}
