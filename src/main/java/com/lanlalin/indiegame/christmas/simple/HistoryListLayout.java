/*
 * Inflates the gift log's list container through data binding, so list code built on IListLayout
 * receives a binding instead of a bare view.
 */
package com.lanlalin.indiegame.christmas.simple;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * List container of the gift log (christmas_history_data_list_view).
 */
public class HistoryListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through unchanged, so the caller decides whether the inflated
        // root joins parent at once.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.christmas_history_data_list_view, parent, attachToParent);
    }
}
