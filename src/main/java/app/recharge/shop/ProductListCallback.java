/*
 * Response listener that sits between the product request and the list model's own listener.
 * Errors are passed straight on, and server errors also show a toast with the matching message. A
 * successful list first gets an icon resource name for each product, is then cached as JSON in
 * shared preferences, and is finally passed on.
 */
package app.recharge.shop;

import com.google.gson.Gson;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;

import java.util.List;

import rx.Observable;

class ProductListCallback extends OnResponseListener<List<ProductEntity>> {

    final RechargeListModel owner;
    final OnResponseListener listener;

    ProductListCallback(RechargeListModel owner, OnResponseListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onError(int errorCode, String error) {
        listener.onError(errorCode, error);
    }

    @Override
    public void onServerError(int errorCode) {
        listener.onServerError(errorCode);
        ToastUtils.showShortToast(owner.context, HttpUtils.getHttpErrorMsg(owner.context,
                errorCode));
    }

    @Override
    public void onSuccess(List<ProductEntity> products) {
        // Builds each resource name from the product id, so id 3 gives ic_diamond_3. No scheduler
        // is given, so Observable.from runs this loop synchronously before the caching below.
        Observable.from(products).subscribe(productEntity -> {
            productEntity.setResourcePic(
                    "ic_diamond_" + productEntity.getId());
        });
        // Written under the same key that RechargeListModel.onLoad reads back, and written after
        // the icon names are set so the cache holds them too.
        SharedUtils.putString(owner.context, "backup.product.info",
                new Gson().toJson(products));
        listener.onSuccess(products);
    }
}
