package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_set_password, which binds no variable.
 */
public class FragmentSetPasswordBinding extends PlainLayoutBinding {

    public FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
