/*
 * Abstract base holding the AuthenticationDialog variable; a subclass must implement setViewModel
 * and supply the local field count used for observable tracking.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.AuthenticationDialog;

public abstract class AuthenticationBinding extends ViewDataBinding {

    protected AuthenticationDialog mViewModel;

    protected AuthenticationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AuthenticationDialog viewModel);
}
