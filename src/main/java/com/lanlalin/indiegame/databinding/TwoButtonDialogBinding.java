/*
 * Abstract binding base in which the TwoButtonDialog itself is the bound view model, held in a
 * protected field; the constructor hands component, root and local slot count to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.TwoButtonDialog;

/**
 * Type the TwoButtonDialog holds; DialogTwoButtonBinding binds dialog_two_button.
 */
public abstract class TwoButtonDialogBinding extends ViewDataBinding {

    protected TwoButtonDialog mViewModel;

    protected TwoButtonDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable TwoButtonDialog viewModel);
}
