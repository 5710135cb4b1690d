/*
 * Abstract ViewDataBinding that keeps an UpdateViewModel in mViewModel for the layout's
 * expressions; a concrete subclass must implement setViewModel and pass its constructor arguments
 * through.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.update.UpdateViewModel;

/**
 * Type UpdateFragment holds; FragmentRefreshDataBinding binds fragment_refresh_data.
 */
public abstract class UpdateFragmentBinding extends ViewDataBinding {

    protected UpdateViewModel mViewModel;

    /**
     * The arguments go unchanged to ViewDataBinding.
     */
    protected UpdateFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable UpdateViewModel viewModel);
}
