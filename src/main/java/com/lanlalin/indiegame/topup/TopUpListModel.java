/*
 * Supplies the top-up product list. Loading goes through PayApi via a ProductListListener that
 * wraps the caller's listener, each product becomes a TopUpItemViewModel, and every row binds to
 * item_top_up with a single view type.
 */
package com.lanlalin.indiegame.topup;

import android.content.Context;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.PayApi;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopUpListModel extends DataListModel<ProductEntity> {

    public TopUpListModel(Context context, int emptyText) {
        super(context, emptyText);
    }

    @Override
    public void onLoad(OnResponseListener<List<ProductEntity>> listener) {
        // Passing this model lets the wrapper show errors with the model's context before or after
        // forwarding to the caller.
        PayApi.loadGcubeProducts(context, new ProductListListener(this, listener));
    }

    @Override
    public ListItemViewModel<ProductEntity> getItemViewModel(ProductEntity item) {
        return new TopUpItemViewModel(context, item);
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<ProductEntity> item) {
        itemBinding.set(41, R.layout.item_top_up);
    }

    @Override
    public int getViewTypeCount() {
        // A single row type, matching onBind, which sets the same layout for every position.
        return 1;
    }

}
