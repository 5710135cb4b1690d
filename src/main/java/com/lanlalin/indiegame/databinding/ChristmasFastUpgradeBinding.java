/*
 * Abstract base holding the ChristmasFastUpgradeDialog variable; a subclass implements
 * setViewModel and passes its local field count up so the base can size its observable
 * registrations.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.christmas.fastupgrade.ChristmasFastUpgradeDialog;

public abstract class ChristmasFastUpgradeBinding extends ViewDataBinding {

    protected ChristmasFastUpgradeDialog mViewModel;

    protected ChristmasFastUpgradeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChristmasFastUpgradeDialog viewModel);
}
