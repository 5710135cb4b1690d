/*
 * Hands the fragment_propaganda root straight to PlainLayoutBinding and adds no variables, views
 * or bindings of its own.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_propaganda, which binds no variable.
 */
public class FragmentPropagandaBinding extends PlainLayoutBinding {

    public FragmentPropagandaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
