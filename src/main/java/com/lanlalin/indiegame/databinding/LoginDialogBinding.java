/*
 * Abstract binding base: it keeps the bound LoginDialog in a protected field for subclasses and
 * passes the binding component, root and local slot count straight to ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.login.LoginDialog;

/**
 * Type the LoginDialog holds; DialogLoginBinding binds dialog_login.
 */
public abstract class LoginDialogBinding extends ViewDataBinding {

    protected LoginDialog mViewModel;

    protected LoginDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoginDialog viewModel);
}
