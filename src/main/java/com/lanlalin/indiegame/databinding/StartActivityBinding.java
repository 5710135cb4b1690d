/*
 * Abstract binding base keeping a StartViewModel in a protected field; the constructor passes
 * component, root and local slot count to ViewDataBinding unchanged.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.activity.start.StartViewModel;

public abstract class StartActivityBinding extends ViewDataBinding {

    protected StartViewModel mViewModel;

    protected StartActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(StartViewModel viewModel);
}
