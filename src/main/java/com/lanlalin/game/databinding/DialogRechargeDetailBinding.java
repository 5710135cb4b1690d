/*
 * Abstract binding that keeps the view model in mViewModel for subclasses to read when binding;
 * subclasses implement setViewModel to store it and schedule a rebind.
 */
package com.lanlalin.game.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.recharge.detail.RechargeDetailDialog;

/**
 * The dialog_recharge_detail binding as RechargeDetailDialog holds it.
 */
public abstract class DialogRechargeDetailBinding extends ViewDataBinding {
    protected RechargeDetailDialog mViewModel;

    protected DialogRechargeDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(RechargeDetailDialog viewModel);
}
