/*
 * Base binding for the data_list_view layout. It exposes the layout's RecyclerView and the
 * DataListViewModel bound to it, and offers static entry points that inflate the layout or attach
 * to an existing view from it. Overloads without a component fill in DataBindingUtil's default and
 * forward to the ones that take it. The model is set through the abstract setViewModel, which the
 * concrete subclass implements to store the value and schedule a rebind; getViewModel only returns
 * the stored field.
 */
package com.lanlalin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.common.R;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

public abstract class DataListViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvData;

    @Bindable
    protected DataListViewModel mViewModel;

    protected DataListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvData = rvData;
    }

    @NonNull
    public static DataListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DataListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the data_list_view layout id to ViewDataBinding, so the result is always a binding
        // for this layout.
        return (DataListViewBinding)ViewDataBinding.<DataListViewBinding>inflateInternal(inflater, R.layout.data_list_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DataListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DataListViewBinding)ViewDataBinding.<DataListViewBinding>inflateInternal(inflater, R.layout.data_list_view, null, false, component);
    }

    public static DataListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DataListViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from data_list_view.
        return (DataListViewBinding)bind(component, view, R.layout.data_list_view);
    }

    public abstract void setViewModel(@Nullable DataListViewModel viewModel);
    public DataListViewModel getViewModel() {
        return mViewModel;
    }

}
