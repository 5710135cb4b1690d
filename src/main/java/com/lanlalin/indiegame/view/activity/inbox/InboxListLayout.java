/*
 * Supplies the inflated inbox_list_view binding to the list widget through IListLayout. The parent
 * is used for layout params, and attachToRoot decides whether the view is also added to it.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * The layout the mail list is shown in.
 */
public class InboxListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inbox_list_view, parent, attachToRoot);
    }
}
