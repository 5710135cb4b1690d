/*
 * Abstract base that holds an IntegralDialog in the protected mViewModel; concrete subclasses
 * decide in setViewModel how it is stored, and the constructor hands its three arguments straight
 * to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.integral.IntegralDialog;

/**
 * Type the IntegralDialog holds; DialogIntegralBinding binds dialog_integral.
 */
public abstract class IntegralDialogBinding extends ViewDataBinding {

    protected IntegralDialog mViewModel;

    protected IntegralDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable IntegralDialog viewModel);
}
