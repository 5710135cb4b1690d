/*
 * Two static friend requests sent through a shared FriendApi. Each composes errorToastTransformer
 * and subscribes with a ReplyCommand that calls the same method again with the same arguments.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.indiegame.entity.FriendRequests;
import com.lanlalin.indiegame.entity.RecommendFriendEntity;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;
import com.lanlalin.indiegame.dispatch.subscriber.ListSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.PageDataSubscriber;

import java.util.List;

public class FriendRepository {
    private static final FriendApi api = RetrofitFactory.httpsCreate("https://api.example", FriendApi.class);

    /**
     * page and limit go to the server unchanged, and PageDataSubscriber delivers the PageData
     * wrapper to the listener. The account id and token are read again on every call, including
     * retries.
     */
    public static void loadFriendRequests(Context c, int page, int limit, final OnResponseListener<PageData<FriendRequests>> listener) {

        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> loadFriendRequests(c, page, limit, listener));

        api.getFriendRequests(AccountCenter.newInstance().userId.get(), page, limit, AccountCenter.newInstance().token.get())
                .compose(RxTransformers.<HttpResponse<PageData<FriendRequests>>>errorToastTransformer(c))
                .subscribe(new PageDataSubscriber<>(listener, retryCommand));
    }

    /**
     * Sends no user id, token or paging parameters, only the bare request.
     */
    public static void loadRecommendFriends(Context c, final OnResponseListener<List<RecommendFriendEntity>> listener) {

        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> loadRecommendFriends(c, listener));

        api.getRecommendFriends()
                .compose(RxTransformers.<HttpResponse<List<RecommendFriendEntity>>>errorToastTransformer(c))
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }
}
