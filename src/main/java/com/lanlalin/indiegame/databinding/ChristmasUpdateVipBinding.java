/*
 * Abstract base holding the ChristmasUpdateVipDialog variable; a subclass implements setViewModel
 * and passes its local field count up for observable tracking.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.christmas.dialog.ChristmasUpdateVipDialog;

public abstract class ChristmasUpdateVipBinding extends ViewDataBinding {

    protected ChristmasUpdateVipDialog mViewModel;

    protected ChristmasUpdateVipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChristmasUpdateVipDialog viewModel);
}
