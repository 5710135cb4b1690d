/*
 * Wraps the root view of the dialog_game_introduce layout; apart from passing both constructor
 * arguments to PlainLayoutBinding, it adds no binding logic of its own.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_game_introduce, which binds no variable.
 */
public class DialogGameIntroduceBinding extends PlainLayoutBinding {

    public DialogGameIntroduceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
