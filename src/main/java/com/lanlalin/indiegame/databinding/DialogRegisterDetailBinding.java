/*
 * Concrete binding for the register detail dialog layout; it adds nothing and passes its component
 * and root view straight to PlainLayoutBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_register_detail, which binds no variable.
 */
public class DialogRegisterDetailBinding extends PlainLayoutBinding {

    public DialogRegisterDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
