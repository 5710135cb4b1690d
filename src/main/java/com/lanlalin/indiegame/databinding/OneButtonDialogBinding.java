/*
 * Abstract binding base in which the OneButtonDialog itself is the bound view model, kept in a
 * protected field; the constructor hands component, root and local slot count to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.OneButtonDialog;

/**
 * Type the OneButtonDialog holds; DialogOneButtonBinding binds dialog_one_button.
 */
public abstract class OneButtonDialogBinding extends ViewDataBinding {

    protected OneButtonDialog mViewModel;

    protected OneButtonDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable OneButtonDialog viewModel);
}
