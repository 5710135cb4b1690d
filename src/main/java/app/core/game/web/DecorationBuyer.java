/*
 * Sends a decoration purchase for the current account. buyDecoration posts the BuyRequest through
 * ShopApi with language, user id and access token headers, runs the call on the io scheduler, and
 * hands the result, on the main thread, to a BuyDressSubscriber wrapping the caller's listener.
 */
package app.core.game.web;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.lanlalin.recharge.entity.BuyRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorationBuyer {

    private static final ShopApi shopApi = RetrofitFactory.httpsCreate("http://api.example", ShopApi.class);

    public static void buyDecoration(BuyRequest buyRequest, OnResponseListener<BuyDressResponse> listener) {
        // User id and token are read from AccountCenter at call time with no login check, unlike
        // DispatchService, which falls back to VisitorCenter.
        shopApi.buyDecoration(CommonHelper.getLanguage(), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), buyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyDressSubscriber(listener));
    }
}
