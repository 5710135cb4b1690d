package com.lanlalin.game.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogAppLoadingBinding extends PlainLayoutBinding {

    public DialogAppLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
