/*
 * Binds its layout exactly as PlainLayoutBinding does; the constructor only forwards the binding
 * component and root.
 */
package com.lanlalin.game.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanlalin.indiegame.databinding.PlainLayoutBinding;

public class DialogAppLoadingBinding extends PlainLayoutBinding {

    public DialogAppLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
