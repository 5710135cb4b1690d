/*
 * Abstract binding base holding a MainViewModel for subclasses; its constructor passes component,
 * root and local observable slot count unchanged to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.activity.main.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {

    protected MainViewModel mViewModel;

    protected MainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
