package com.lanlalin.game.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityStartMcBinding extends PlainLayoutBinding {

    public ActivityStartMcBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
