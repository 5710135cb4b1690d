/*
 * Static entry points for decoration requests, all sent through one shared DecorationApi. Each
 * method builds a ReplyCommand that calls the same method again with the same arguments, reads the
 * account id and token from AccountCenter at call time, and subscribes a list, loading or base
 * subscriber that reports to the listener and receives that command. loadDressItems is the only
 * method that chains two requests and merges their data on a background thread. The others each
 * send one request behind errorToastTransformer.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.DressItem;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;
import com.lanlalin.indiegame.dispatch.subscriber.ListSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.LoadingSubscriber;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DressRepository {
    private static final DecorationApi api = RetrofitFactory.httpsCreate("https://api.example", DecorationApi.class);

    public static void loadDressItems(Context c, long type, final OnResponseListener<List<DressItem>> listener) {

        // A retry runs the whole method again, so it re-reads the credentials and starts with a
        // new items list instead of reusing this one.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> loadDressItems(c, type, listener));

        final long userId = AccountCenter.newInstance().userId.get();
        final String token = AccountCenter.newInstance().token.get();
        // Filled from the first response and read after the second; the chain runs these steps in
        // sequence, so the read comes after the write.
        final List<DressItem> items = new ArrayList<>();

        // c must be an ActivityLifecycleProvider or the cast throws ClassCastException. The chain
        // is unsubscribed when the activity reaches DESTROY.
        api.getDecorationsByType("v1", type, CommonHelper.getLanguage(), userId, token)
                .compose(((ActivityLifecycleProvider) c).<HttpResponse<List<DressItem>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .doOnNext(listHttpResponse -> {
                    // Only a successful response with data adds to items. On failure items stays
                    // empty and the chain still goes on to the VIP request, because flatMap
                    // ignores the first response.
                    if (listHttpResponse.isSuccess() && listHttpResponse.getData() != null){
                        items.addAll(listHttpResponse.getData());
                    }
                })
                .flatMap(listHttpResponse -> api.getVipDecorations(type, CommonHelper.getLanguage(), userId, token))
                .doOnNext(listHttpResponse -> {
                    // The value emitted is the VIP response itself, edited in place: the VIP
                    // items, or the placeholder when there are none and type is 3, followed by the
                    // items from the first request. Example: the first request gives [A, B] and
                    // VIP gives an empty list with type 3, so the listener gets [placeholder, A,
                    // B]. If the VIP response fails or has null data, items are dropped and that
                    // response passes on unchanged.
                    if (listHttpResponse.isSuccess() && listHttpResponse.getData() != null){
                        // type 3 with no items gets a placeholder crown entry
                        if (listHttpResponse.getData().size() == 0 && type == 3) {
                            final DressItem item = new DressItem();
                            item.setIconUrl("http://static.example/images/crown/no_vip_crown.png");
                            item.setId(-1L);

                            listHttpResponse.getData()
                                    .add(0, item);
                        }
                        listHttpResponse.getData().addAll(items);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    public static void loadDefaultDressItems(Context c, final OnResponseListener<List<DressItem>> listener) {

        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> loadDefaultDressItems(c, listener));

        final long userId = AccountCenter.newInstance().userId.get();
        final String token = AccountCenter.newInstance().token.get();
        // The last argument is fixed at 0L. Unlike loadDressItems, this request is not bound to
        // the activity lifecycle.
        api.getOtherUsingDecorations(CommonHelper.getLanguage(), userId, token, 0L)
                .compose(RxTransformers.<HttpResponse<List<DressItem>>>errorToastTransformer(c))
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    public static void loadDressItemsByType(Context c, String type, long limit, final OnResponseListener<List<DressItem>> listener) {

        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> loadDressItemsByType(c, type, limit, listener));

        final long userId = AccountCenter.newInstance().userId.get();
        final String token = AccountCenter.newInstance().token.get();
        api.getDecorationsByType(type, limit, CommonHelper.getLanguage(), userId, token)
                .compose(RxTransformers.<HttpResponse<List<DressItem>>>errorToastTransformer(c))
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    /**
     * Sends the list of ids to useDecorations and subscribes a LoadingSubscriber that takes the
     * Context.
     */
    public static void getDressItemsByIds(Context c, List<Long> ids, final OnResponseListener listener) {

        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> getDressItemsByIds(c, ids, listener));

        final long userId = AccountCenter.newInstance().userId.get();
        final String token = AccountCenter.newInstance().token.get();
        api.useDecorations(userId, token, CommonHelper.getLanguage(), ids)
                .compose(RxTransformers.errorToastTransformer(c))
                .subscribe(new LoadingSubscriber<>(c, listener, retryCommand));
    }

    /**
     * Calls deleteUsingDecoration with the item id. Unlike the other calls, it sends no language.
     */
    public static void getDressItemState(Context c, long itemId, final OnResponseListener listener) {

        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> getDressItemState(c, itemId, listener));

        final long userId = AccountCenter.newInstance().userId.get();
        final String token = AccountCenter.newInstance().token.get();
        api.deleteUsingDecoration(itemId, userId, token)
                .compose(RxTransformers.errorToastTransformer(c))
                .subscribe(new BaseWebSubscriber<>(listener, retryCommand));
    }

    /**
     * Calls useDecoration for one item and delivers the single DressItem through
     * BaseWebSubscriber.
     */
    public static void getDressItem(Context c, long itemId, final OnResponseListener<DressItem> listener) {

        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> getDressItem(c, itemId, listener));

        final long userId = AccountCenter.newInstance().userId.get();
        final String token = AccountCenter.newInstance().token.get();
        api.useDecoration(itemId, CommonHelper.getLanguage(), userId, token)
                .compose(RxTransformers.<HttpResponse<DressItem>>errorToastTransformer(c))
                .subscribe(new BaseWebSubscriber<>(listener, retryCommand));
    }
}
