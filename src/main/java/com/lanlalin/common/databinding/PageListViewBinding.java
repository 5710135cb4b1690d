/*
 * Base binding for the page_list_view layout. It exposes the layout's RecyclerView and the
 * PageListViewModel bound to it, and offers static entry points that inflate the layout or attach
 * to an existing view from it. Overloads without a component fill in DataBindingUtil's default and
 * forward to the ones that take it. Subclasses implement setViewModel to store the model, and
 * getViewModel returns the stored field.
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
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

public abstract class PageListViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvData;

    @Bindable
    protected PageListViewModel mViewModel;

    protected PageListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvData = rvData;
    }

    @NonNull
    public static PageListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the page_list_view layout id to ViewDataBinding, so the result is always a binding
        // for this layout.
        return (PageListViewBinding)ViewDataBinding.<PageListViewBinding>inflateInternal(inflater, R.layout.page_list_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PageListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PageListViewBinding)ViewDataBinding.<PageListViewBinding>inflateInternal(inflater, R.layout.page_list_view, null, false, component);
    }

    public static PageListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageListViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from page_list_view.
        return (PageListViewBinding)bind(component, view, R.layout.page_list_view);
    }

    public abstract void setViewModel(@Nullable PageListViewModel viewModel);
    public PageListViewModel getViewModel() {
        return mViewModel;
    }

}
