/*
 * Only forwards its constructor arguments to PlainLayoutBinding and inherits everything else from
 * it.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChestBinding extends PlainLayoutBinding {

    public ItemChestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
