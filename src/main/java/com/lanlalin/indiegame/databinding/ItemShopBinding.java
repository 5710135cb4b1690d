package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemShopBinding extends PlainLayoutBinding {

    public ItemShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
