/*
 * Contains just a forwarding constructor; the component and root go to PlainLayoutBinding, which
 * supplies all remaining behavior.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemGameIntroduceTopBinding extends PlainLayoutBinding {

    public ItemGameIntroduceTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
