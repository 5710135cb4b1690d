package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_shop, which binds no variable.
 */
public class FragmentShopBinding extends PlainLayoutBinding {

    public FragmentShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
