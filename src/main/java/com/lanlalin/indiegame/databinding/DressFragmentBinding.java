/*
 * Abstract base that keeps the DressViewModel for a dress fragment layout; the concrete binding
 * implements setViewModel to store it and schedule a rebind.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.dress.DressViewModel;

/**
 * Type DressFragment holds; FragmentDressBinding binds fragment_dress.
 */
public abstract class DressFragmentBinding extends ViewDataBinding {

    protected DressViewModel mViewModel;

    protected DressFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable DressViewModel viewModel);
}
