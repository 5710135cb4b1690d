/*
 * Abstract base for the enter-game dialog binding: it exposes the loading image view and holds the
 * EnterGameViewModel, which a concrete subclass stores through setViewModel.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.EnterGameDialog;

public abstract class EnterGameBinding extends ViewDataBinding {

    public final ImageView ivLoading;

    protected EnterGameDialog.EnterGameViewModel mViewModel;

    protected EnterGameBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivLoading) {
        super(bindingComponent, root, localFieldCount);
        this.ivLoading = ivLoading;
    }

    public abstract void setViewModel(EnterGameDialog.EnterGameViewModel viewModel);
}
