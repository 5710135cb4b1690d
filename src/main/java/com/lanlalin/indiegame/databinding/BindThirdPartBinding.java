/*
 * Holds the BindThirdPartViewModel variable and leaves setViewModel abstract; the @Nullable
 * parameter means an implementation must accept a null model without failing.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.bindthirdpart.BindThirdPartViewModel;

/**
 * Type BindThirdPartFragment holds; FragmentBindThirdPartBinding binds fragment_bind_third_part.
 */
public abstract class BindThirdPartBinding extends ViewDataBinding {

    protected BindThirdPartViewModel mViewModel;

    protected BindThirdPartBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable BindThirdPartViewModel viewModel);
}
