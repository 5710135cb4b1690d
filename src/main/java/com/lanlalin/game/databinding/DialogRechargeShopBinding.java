/*
 * Abstract binding that keeps the view model in mViewModel for subclasses to read when binding;
 * subclasses implement setViewModel to store it and schedule a rebind.
 */
package com.lanlalin.game.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.recharge.shop.RechargeShopDialog;

/**
 * The dialog_recharge_shop binding as RechargeShopDialog holds it.
 */
public abstract class DialogRechargeShopBinding extends ViewDataBinding {
    protected RechargeShopDialog mViewModel;

    protected DialogRechargeShopBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(RechargeShopDialog viewModel);
}
