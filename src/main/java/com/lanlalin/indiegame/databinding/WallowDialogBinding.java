/*
 * Abstract ViewDataBinding whose view model is the WallowDialog itself, kept in mViewModel; a
 * concrete subclass must implement setViewModel and pass its constructor arguments through.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.WallowDialog;

/**
 * Type the WallowDialog holds; DialogWallowBinding binds dialog_wallow.
 */
public abstract class WallowDialogBinding extends ViewDataBinding {

    protected WallowDialog mViewModel;

    /**
     * The arguments go unchanged to ViewDataBinding.
     */
    protected WallowDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable WallowDialog viewModel);
}
