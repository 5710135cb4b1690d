package com.lanlalin.common.widget.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Inflates the layout a DataRecyclerView shows its list in: a layout that binds a
 * DataListViewModel to the variable ViewModel and holds a RecyclerView.
 */
public interface IListLayout {

    ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToParent);
}
