/*
 * Abstract binding base in which the MoreGameDialog itself is the bound view model, kept in a
 * protected field; the constructor forwards its arguments to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.MoreGameDialog;

/**
 * Type the MoreGameDialog holds; DialogMoreGameBinding binds dialog_more_game.
 */
public abstract class MoreGameDialogBinding extends ViewDataBinding {

    protected MoreGameDialog mViewModel;

    protected MoreGameDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Declared nullable, so implementations must accept a null dialog.
     */
    public abstract void setViewModel(@Nullable MoreGameDialog viewModel);
}
