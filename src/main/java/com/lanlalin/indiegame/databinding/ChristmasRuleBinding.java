/*
 * Abstract base holding the ChristmasRuleDialog variable; a subclass implements setViewModel and
 * passes its local field count up for observable tracking.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.christmas.dialog.ChristmasRuleDialog;

public abstract class ChristmasRuleBinding extends ViewDataBinding {

    protected ChristmasRuleDialog mViewModel;

    protected ChristmasRuleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChristmasRuleDialog viewModel);
}
