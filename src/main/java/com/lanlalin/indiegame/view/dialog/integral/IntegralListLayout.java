/*
 * Supplies the list view layout for the points reward dialog. It inflates the layout through data
 * binding into the given parent, using the caller's attach flag.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * dialog list layout
 */
public class IntegralListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToRoot) {
        // The returned binding is given no view model here; the caller binds it.
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.integral_list_view, parent, attachToRoot);
    }
}
