/*
 * Abstract binding base keeping a MoreGameViewModel from the activity package in a protected
 * field; constructor arguments go straight to ViewDataBinding, and setViewModel is left to
 * subclasses.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.activity.moregame.MoreGameViewModel;

public abstract class MoreGameBinding extends ViewDataBinding {

    protected MoreGameViewModel mViewModel;

    protected MoreGameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MoreGameViewModel viewModel);
}
