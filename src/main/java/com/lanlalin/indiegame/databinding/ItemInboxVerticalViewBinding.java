package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemInboxVerticalViewBinding extends PlainLayoutBinding {

    public ItemInboxVerticalViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
