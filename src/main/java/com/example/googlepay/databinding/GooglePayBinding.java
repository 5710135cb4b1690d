/*
 * Abstract base binding for the pay page, passing the binding component, root view and local field
 * count straight to ViewDataBinding.
 */
package com.example.googlepay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GooglePayBinding extends ViewDataBinding {

    protected GooglePayBinding(Object bindingComponent, View root, int localFieldCount) {

        super(bindingComponent, root, localFieldCount);
    }
}
