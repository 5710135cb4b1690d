/*
 * Static entry points for campaign requests (halloween chests and christmas rewards), all sent
 * through one shared CampaignApi and answered through an OnResponseListener. Each method gathers a
 * user id and token, CommonHelper.getLanguage() and a fixed campaign tag, then composes
 * errorToastTransformer with the given Context and subscribes a subscriber that unwraps the
 * HttpResponse for the listener. The id and token come from AccountCenter, or from VisitorCenter
 * for several chest calls when no account is logged in. Calls are independent and keep no state
 * apart from the api field. getAllChristmasRewards is the one method that merges two requests into
 * a single response.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ChestIntegralReward;
import com.lanlalin.center.entity.VisitorCenter;
import com.lanlalin.common.base.web.HttpListSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasLevelInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProduct;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardHistory;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.indiegame.entity.CampaignLogo;
import com.lanlalin.indiegame.entity.ChestBoxInfo;
import com.lanlalin.indiegame.entity.ChestIntegralRewardInfo;
import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.entity.TribeBanner;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;
import com.lanlalin.indiegame.dispatch.subscriber.LoadingSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CampaignRepository {
    /**
     * Created once when the class loads and shared by every method. Each call builds a fresh
     * Observable from it, so no request state is kept here.
     */
    private static final CampaignApi api = RetrofitFactory.httpsCreate("https://api.example", CampaignApi.class);

    /**
     * When the account is not logged in this does nothing, and the listener then gets no callback.
     * The integers go to acceptIntegralReward in the order start, code, end, which differs from
     * this method's parameter order.
     */
    public static void openChest(Context c, final int start, final int end, final int code, final OnResponseListener<ChestOpenBox> listener) {
        if (AccountCenter.newInstance().login.get()) {
            api.acceptIntegralReward(
                    AccountCenter.newInstance().userId.get(),
                    CommonHelper.getLanguage(),
                    AccountCenter.newInstance().token.get(),
                    start, code, end, "halloween")
                    .compose(RxTransformers.<HttpResponse<ChestOpenBox>>errorToastTransformer(c))
                    .subscribe(new HttpSubscriber<>(listener));
        }
    }

    /**
     * Takes the account id and token when logged in and the visitor's otherwise, so a guest can
     * still query. Both values always come from the same center, so an account id is never sent
     * with a visitor token.
     */
    public static void getChestIntegralRewards(Context c, int code, final OnResponseListener<List<ChestIntegralRewardInfo>> listener) {
        final long userId;
        final String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }

        api.getIntegralRewards(
                        userId,
                        CommonHelper.getLanguage(),
                        token,
                        code, "halloween")
                .compose(RxTransformers.<HttpResponse<List<ChestIntegralRewardInfo>>>errorToastTransformer(c))
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * No user identity is needed: getCampaignLogo takes no arguments.
     */
    public static void getCampaignLogo(Context c, final OnResponseListener<CampaignLogo> listener) {
        api.getCampaignLogo()
                .compose(RxTransformers.<HttpResponse<CampaignLogo>>errorToastTransformer(c))
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Uses the account id and token without checking login, as every christmas call in this class
     * does. billingCode and giftId are passed straight through.
     */
    public static void getChristmasReward(Context c, String billingCode, int giftId, final OnResponseListener<ChristmasGetReward> listener) {
        api.receiveChristmasGift(
                        AccountCenter.newInstance().userId.get(),
                        CommonHelper.getLanguage(),
                        AccountCenter.newInstance().token.get(),
                        giftId,
                        billingCode, "christmas")
        .compose(RxTransformers.<HttpResponse<ChristmasGetReward>>errorToastTransformer(c))
        .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Unlike the other chest calls, this one subscribes with a LoadingSubscriber that takes the
     * Context, and passes null as its retry command.
     */
    public static void openChestWithCode(Context c, String code, final OnResponseListener<ChestOpenBox> listener) {
        final long userId;
        final String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }

        api.openChestBox(
                userId,
                CommonHelper.getLanguage(),
                token, code, "halloween")
                .compose(RxTransformers.<HttpResponse<ChestOpenBox>>errorToastTransformer(c))
                .subscribe(new LoadingSubscriber<>(c, listener, null));
    }

    /**
     * Requests the free and the paid gift lists separately and zips them, so the combiner runs
     * once, after both have emitted. page is not sent to the server; it goes only to
     * ChristmasRewardSubscriber, together with the key "christmas.all.reward.list".
     */
    public static void getAllChristmasRewards(Context c, int page, final OnResponseListener<List<ChristmasAllRewardInfo>> listener) {
        Observable.zip(api.getChristmasGifts(
                        AccountCenter.newInstance().userId.get(),
                        CommonHelper.getLanguage(),
                        AccountCenter.newInstance().token.get(),
                        "free", "christmas"),
                api.getChristmasGifts(
                        AccountCenter.newInstance().userId.get(),
                        CommonHelper.getLanguage(),
                        AccountCenter.newInstance().token.get(),
                        "paid", "christmas"),
                (freeRewards, paidRewards) -> {
                    // The merged response takes its code and message from the free response only;
                    // the paid response's code and message are not used.
                    final HttpResponse<List<ChristmasAllRewardInfo>> response = new HttpResponse<>();
                    response.setCode(freeRewards.getCode());
                    response.setMessage(freeRewards.getMessage());
                    List<ChristmasAllRewardInfo> infos = new ArrayList<>();
                    List<ChristmasRewardInfo> freeRewardsList = freeRewards.getData();
                    List<ChristmasRewardInfo> paidRewardsList = paidRewards.getData();
                    // Entries are paired by index and the loop stops at the shorter list, so the
                    // extra tail of the longer list is dropped. Example: 5 free and 4 paid give 4
                    // entries, each with its level taken from the paid item. 3 and 3, or 2 free
                    // and 4 paid, take the else branch and take each level from the free item.
                    if (freeRewardsList.size() > paidRewardsList.size()){
                        for (int i = 0; i < paidRewardsList.size(); i++) {
                            infos.add(new ChristmasAllRewardInfo(paidRewardsList.get(i).getLevel(), freeRewardsList.get(i), paidRewardsList.get(i)));
                        }
                    }else {
                        for (int i = 0; i < freeRewardsList.size(); i++) {
                            infos.add(new ChristmasAllRewardInfo(freeRewardsList.get(i).getLevel(), freeRewardsList.get(i), paidRewardsList.get(i)));
                        }
                    }
                    response.setData(infos);

                    return response;
                })
                .compose(RxTransformers.<HttpResponse<List<ChristmasAllRewardInfo>>>errorToastTransformer(c))
                .subscribe(new ChristmasRewardSubscriber(listener, null, "christmas.all.reward.list", ChristmasAllRewardInfo.class, page));
    }

    /**
     * Fetches a list of integers from getPreciousRewards without any user id, token or language.
     */
    public static void getLevelIds(Context c, final OnResponseListener<List<Integer>> listener) {
        api.getPreciousRewards()
                .compose(RxTransformers.<HttpResponse<List<Integer>>>errorToastTransformer(c))
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * The listener and the transformer are raw types, so the response type is not checked at
     * compile time. The string code is sent to buyChristmasProduct.
     */
    public static void getChristmasRewardByType(Context c, String code, final OnResponseListener listener) {
        api.buyChristmasProduct(
                AccountCenter.newInstance().userId.get(),
                CommonHelper.getLanguage(),
                AccountCenter.newInstance().token.get(),
                code, "christmas")
        .compose(RxTransformers.errorToastTransformer(c))
        .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Same shape as getChristmasRewardByType, but sends the integer code to upgradeChristmas.
     */
    public static void claimChristmasLevel(Context c, int code, final OnResponseListener listener) {
        api.upgradeChristmas(
                AccountCenter.newInstance().userId.get(),
                CommonHelper.getLanguage(),
                AccountCenter.newInstance().token.get(),
                code, "christmas")
                .compose(RxTransformers.errorToastTransformer(c))
                .subscribe(new HttpSubscriber<>(listener));
    }

    public static void getBanners(Context c, final OnResponseListener<List<TribeBanner>> listener) {
        api.getChestBanners()
                .compose(RxTransformers.<HttpResponse<List<TribeBanner>>>errorToastTransformer(c))
                .subscribe(new HttpListSubscriber<>(listener));
    }
    /**
     * Chooses account or visitor credentials the same way getChestIntegralRewards does.
     */
    public static void getChestBoxInfo(Context c, String code, final OnResponseListener<ChestBoxInfo> listener) {
        final long userId;
        final String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }

        api.getChestBox(userId,
                CommonHelper.getLanguage(),
                token, code, "halloween")
                .compose(RxTransformers.<HttpResponse<ChestBoxInfo>>errorToastTransformer(c))
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Takes no code: the request carries only identity, language and the halloween tag.
     */
    public static void getChestIntegralRewardTiers(Context c, final OnResponseListener<List<ChestIntegralReward>> listener) {
        final long userId;
        final String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }

        api.getChestIntegralRewards(userId,
                CommonHelper.getLanguage(),
                token, "halloween")
                .compose(RxTransformers.<HttpResponse<List<ChestIntegralReward>>>errorToastTransformer(c))
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * Returns a list of strings from getChestRewardInfo, with credentials chosen as in
     * getChestBoxInfo.
     */
    public static void getChestRewardNames(Context c, String code, final OnResponseListener<List<String>> listener) {
        final long userId;
        final String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }

        api.getChestRewardInfo(userId,
                CommonHelper.getLanguage(),
                token, code, "halloween")
                .compose(RxTransformers.<HttpResponse<List<String>>>errorToastTransformer(c))
                .subscribe(new HttpListSubscriber<>(listener));
    }

    public static void getChristmasLevelInfo(Context c, final OnResponseListener<ChristmasLevelInfo> listener) {
        api.getChristmasLevel(
                        AccountCenter.newInstance().userId.get(),
                        CommonHelper.getLanguage(),
                        AccountCenter.newInstance().token.get(),
                        "christmas")
                .compose(RxTransformers.<HttpResponse<ChristmasLevelInfo>>errorToastTransformer(c))
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Subscribes with ChristmasProductSubscriber, given the key "christmas.all.product.list" and
     * ChristmasProduct.class, rather than with a plain HttpSubscriber.
     */
    public static void getChristmasProducts(Context c, final OnResponseListener<ChristmasProduct> listener) {
        api.getChristmasProducts(
                        AccountCenter.newInstance().userId.get(),
                        CommonHelper.getLanguage(),
                        AccountCenter.newInstance().token.get(),
                        "christmas")
                .compose(RxTransformers.<HttpResponse<ChristmasProduct>>errorToastTransformer(c))
                .subscribe(new ChristmasProductSubscriber(listener, null, "christmas.all.product.list", ChristmasProduct.class));
    }

    /**
     * The Boolean from getChristmasRedPoint reaches the listener through HttpSubscriber with no
     * further processing here.
     */
    public static void isChristmasRewardClaimed(Context c, final OnResponseListener<Boolean> listener) {
        api.getChristmasRedPoint(
                AccountCenter.newInstance().userId.get(),
                CommonHelper.getLanguage(),
                AccountCenter.newInstance().token.get(),
                "christmas")
                .compose(RxTransformers.<HttpResponse<Boolean>>errorToastTransformer(c))
                .subscribe(new HttpSubscriber<>(listener));
    }

    public static void getChristmasRewardHistory(Context c, final OnResponseListener<List<ChristmasRewardHistory>> listener) {
        api.getChristmasRewardHistory(
                        AccountCenter.newInstance().userId.get(),
                        CommonHelper.getLanguage(),
                        AccountCenter.newInstance().token.get(),
                        "christmas")
                .compose(RxTransformers.<HttpResponse<List<ChristmasRewardHistory>>>errorToastTransformer(c))
                .subscribe(new HttpListSubscriber<>(listener));
    }

    public static void getChristmasUpgradeInfo(Context c, final OnResponseListener<ChristmasUpgradeInfo> listener) {
        api.getChristmasUpgrade(
                AccountCenter.newInstance().userId.get(),
                CommonHelper.getLanguage(),
                AccountCenter.newInstance().token.get(),
                "christmas")
                .compose(RxTransformers.<HttpResponse<ChristmasUpgradeInfo>>errorToastTransformer(c))
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Like openChest, this skips the request entirely when no account is logged in, so a listener
     * waiting for the count gets no callback.
     */
    public static void getHalloweenCount(final Context c, final OnResponseListener<Integer> listener) {
        if (AccountCenter.newInstance().login.get()) {
            api.getIntegral(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "halloween")
                    .compose(RxTransformers.<HttpResponse<Integer>>errorToastTransformer(c))
                    .subscribe(new HttpSubscriber<>(listener));
        }
    }

}
