/*
 * Abstract binding base in which the RegisterDialog is the bound view model; besides that
 * protected field it exposes the title TextView that the subclass passes to the constructor.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.register.RegisterDialog;

/**
 * Type the RegisterDialog holds; DialogRegisterBinding binds dialog_register.
 */
public abstract class RegisterDialogBinding extends ViewDataBinding {

    protected RegisterDialog mViewModel;
    /**
     * Public and final, so callers reach the title view directly.
     */
    public final TextView tvTitle;

    protected RegisterDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable RegisterDialog viewModel);
}
