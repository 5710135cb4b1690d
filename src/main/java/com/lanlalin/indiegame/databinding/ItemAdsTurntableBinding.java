/*
 * Adds no members beyond a constructor that passes the component and root view to
 * PlainLayoutBinding, so all behavior is inherited.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemAdsTurntableBinding extends PlainLayoutBinding {

    public ItemAdsTurntableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
