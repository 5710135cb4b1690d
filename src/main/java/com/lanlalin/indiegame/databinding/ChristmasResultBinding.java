/*
 * Abstract base exposing popupAnchor, a plain View handed in by the subclass, alongside the
 * ChristmasResultDialog variable whose setter the subclass implements.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.christmas.dialog.ChristmasResultDialog;

public abstract class ChristmasResultBinding extends ViewDataBinding {

    public final View popupAnchor;

    protected ChristmasResultDialog mViewModel;

    protected ChristmasResultBinding(Object bindingComponent, View root, int localFieldCount,
            View popupAnchor) {
        super(bindingComponent, root, localFieldCount);
        this.popupAnchor = popupAnchor;
    }

    public abstract void setViewModel(ChristmasResultDialog viewModel);
}
