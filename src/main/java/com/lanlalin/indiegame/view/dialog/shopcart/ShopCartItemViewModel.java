/*
 * List item for one ShopDecorationInfo in the shop cart; it only passes the context and the item
 * to ListItemViewModel.
 */
package com.lanlalin.indiegame.view.dialog.shopcart;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;

/**
 * One decoration in the shop cart.
 */
public class ShopCartItemViewModel extends ListItemViewModel<ShopDecorationInfo> {

    public ShopCartItemViewModel(Context context, ShopDecorationInfo item) {
        super(context, item);
    }
}
