/*
 * Data list model for the recharge shop that turns each product into a RechargeItemViewModel bound
 * to a single item layout. When the model holds no data, loading first serves the cached list from
 * shared preferences. It then always requests a fresh list, and a successful answer refreshes that
 * cache through ProductListCallback.
 */
package app.recharge.shop;

import android.content.Context;

import app.recharge.api.ProductRepository;

import com.google.gson.Gson;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.game.BR;
import com.lanlalin.game.R;

import java.lang.reflect.Type;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RechargeListModel extends DataListModel<ProductEntity> {


    public RechargeListModel(Context context, int emptyTextId) {
        super(context, emptyTextId);
    }

    @Override
    public ListItemViewModel<ProductEntity> getItemViewModel(ProductEntity item) {
        return new RechargeItemViewModel(context, item);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<ProductEntity> item) {
        // Every position uses the same layout and binding variable, which matches the single view
        // type reported above.
        itemBinding.set(BR.ViewModel, R.layout.item_recharge_shop);
    }

    @Override
    public void onLoad(OnResponseListener<List<ProductEntity>> listener) {
        if (getData().isEmpty()) {
            // show the cached product list until the request below answers
            Type type = new ProductListTypeToken(this).getType();
            // When nothing can be parsed, products comes back null and the check below skips the
            // early callback.
            final List<ProductEntity> products = new Gson().fromJson(SharedUtils.getString(context,
                    "backup.product.info"), type);
            if (products != null && products.size() > 0) {
                // Only the first entry is checked. A free product at index 0 is dropped, so a
                // cached list of [free, A, B] is shown as [A, B].
                if (products.get(0).isFree()) {
                    products.remove(0);
                }
                // The listener can therefore be called twice: once here with cached data and again
                // when the request below succeeds.
                listener.onSuccess(products);
            }
        }
        ProductRepository.fetchProducts(context, new ProductListCallback(this, listener));
    }
}
