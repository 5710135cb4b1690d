/*
 * Adds nothing to PlainLayoutBinding beyond a public constructor that passes the component and
 * root view through.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogAdMoreGameBinding extends PlainLayoutBinding {

    public DialogAdMoreGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
