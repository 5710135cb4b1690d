package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_inbox, which binds no variable.
 */
public class FragmentInboxBinding extends PlainLayoutBinding {

    public FragmentInboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
