/*
 * Holds the BindEmailViewModel variable and leaves setViewModel abstract; the @Nullable parameter
 * means an implementation must accept a null model without failing.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.bindemail.BindEmailViewModel;

/**
 * Type BindEmailFragment holds; FragmentBindEmailBinding binds fragment_bind_email.
 */
public abstract class BindEmailBinding extends ViewDataBinding {

    protected BindEmailViewModel mViewModel;

    protected BindEmailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable BindEmailViewModel viewModel);
}
