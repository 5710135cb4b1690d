/*
 * Abstract base holding the ChestUpdateVipDialog variable; a subclass implements setViewModel and
 * passes its local field count up for observable tracking.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.ChestUpdateVipDialog;

public abstract class ChestUpdateVipBinding extends ViewDataBinding {

    protected ChestUpdateVipDialog mViewModel;

    protected ChestUpdateVipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChestUpdateVipDialog viewModel);
}
