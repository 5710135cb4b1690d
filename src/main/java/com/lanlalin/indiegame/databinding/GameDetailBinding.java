/*
 * Abstract base that keeps a GameDetailDialog in mViewModel for subclasses, each of which
 * implements setViewModel; the constructor only passes its arguments on to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.GameDetailDialog;

/**
 * Type the GameDetailDialog holds; DialogGameDetailBinding binds dialog_game_detail.
 */
public abstract class GameDetailBinding extends ViewDataBinding {

    protected GameDetailDialog mViewModel;

    protected GameDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable GameDetailDialog viewModel);
}
