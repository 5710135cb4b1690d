/*
 * Declares setViewModel for a ChestRuleDialog but keeps no field for it, so storing the dialog is
 * left to the implementing subclass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.ChestRuleDialog;

public abstract class ChestRuleBinding extends ViewDataBinding {

    protected ChestRuleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChestRuleDialog viewModel);
}
