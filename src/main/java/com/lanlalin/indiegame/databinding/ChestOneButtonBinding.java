/*
 * Abstract base holding the ChestOneButtonDialog variable; a subclass implements setViewModel and
 * passes its local field count up for observable tracking.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.ChestOneButtonDialog;

public abstract class ChestOneButtonBinding extends ViewDataBinding {

    protected ChestOneButtonDialog mViewModel;

    protected ChestOneButtonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChestOneButtonDialog viewModel);
}
