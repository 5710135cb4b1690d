/*
 * Holds one Retrofit-built ProductApi and exposes a call that fetches the products for the current
 * account and hands the result to a listener.
 */
package app.recharge.api;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.web.HttpListSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductRepository {

    /**
     * Created once when the class loads and shared by every fetch.
     */
    private static final ProductApi api = RetrofitFactory.httpsCreate("https://mods.example", ProductApi.class);


    public static void fetchProducts(Context context, OnResponseListener<List<ProductEntity>> listener) {
        // User id and token are read from AccountCenter at call time. The request runs on a new
        // thread and the result is observed on the Android main thread, so the listener can touch
        // views.
        api.queryProducts("gcubes", AccountCenter.newInstance().userId.get(),
                AccountCenter.newInstance().token.get(),
                "android")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber(listener));

    }

}
