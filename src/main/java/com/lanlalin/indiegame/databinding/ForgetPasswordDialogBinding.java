/*
 * Abstract base that uses the ForgetPasswordDialog itself as its view model; a concrete binding
 * implements setViewModel to assign mViewModel.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.forgetpassword.ForgetPasswordDialog;

/**
 * Type the ForgetPasswordDialog holds; DialogForgetPasswordBinding binds dialog_forget_password.
 */
public abstract class ForgetPasswordDialogBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's binding code can read it.
     */
    protected ForgetPasswordDialog mViewModel;

    protected ForgetPasswordDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ForgetPasswordDialog viewModel);
}
