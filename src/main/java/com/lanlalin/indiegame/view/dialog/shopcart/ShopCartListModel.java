/*
 * Serves a fixed list of cart decorations to DataListModel. There is no network load, and there is
 * a single view type. Each item is wrapped in a ShopCartItemViewModel, and every row is bound to
 * item_shop_cart.
 */
package com.lanlalin.indiegame.view.dialog.shopcart;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ShopCartListModel extends DataListModel<ShopDecorationInfo> {

    private List<ShopDecorationInfo> items;

    public ShopCartListModel(Context context, int emptyViewResId, List<ShopDecorationInfo> items) {
        super(context, emptyViewResId);
        this.items = items;
    }

    @Override
    public ListItemViewModel<ShopDecorationInfo> getItemViewModel(ShopDecorationInfo item) {
        return new ShopCartItemViewModel(context, item);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int viewType, ListItemViewModel<ShopDecorationInfo> viewModel) {
        // With only one view type, every row gets the same item layout whatever viewType or item
        // arrives.
        itemBinding.set(41, R.layout.item_shop_cart);
    }

    @Override
    public void onLoad(OnResponseListener<List<ShopDecorationInfo>> listener) {
        // The listener is answered synchronously. A null list is replaced by an empty one, so
        // onSuccess never receives null.
        listener.onSuccess(items == null ? new ArrayList<>() : items);
    }
}
