/*
 * Abstract binding base that holds a protected DressItemViewModel for a subclass's bindings and
 * passes its constructor arguments straight to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.dress.DressItemViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    protected DressItemViewModel mViewModel;

    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
