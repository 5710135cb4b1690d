/*
 * Supplies the item layout for a data-bound list: bind inflates christmas_data_list_view through
 * DataBindingUtil and returns its binding, attached to the parent only when the caller asks.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.indiegame.blockFortnite.R;

public class ChristmasListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.christmas_data_list_view,parent,attachToParent);
    }
}
