/*
 * Supplies the cart's list container by inflating shop_cart_list_view through data binding into
 * the given parent. It is attached to that parent only when inflateChildren is true.
 */
package com.lanlalin.indiegame.view.dialog.shopcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.indiegame.blockFortnite.R;

public class ShopCartLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean inflateChildren) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.shop_cart_list_view, parent, inflateChildren);
    }
}
