/*
 * Abstract binding base in which the PraiseDialog itself is the bound view model, held in a
 * protected field; the constructor forwards component, root and local slot count to
 * ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.PraiseDialog;

/**
 * Type the PraiseDialog holds; DialogPraiseBinding binds dialog_praise.
 */
public abstract class PraiseDialogBinding extends ViewDataBinding {

    protected PraiseDialog mViewModel;

    protected PraiseDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable PraiseDialog viewModel);
}
