/*
 * Declares only a constructor that forwards the binding component and root view to
 * PlainLayoutBinding; everything else is inherited.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemGameIntroduceBinding extends PlainLayoutBinding {

    public ItemGameIntroduceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
