/*
 * Base for list-item bindings that hold the bound RechargeItemViewModel and expose an image view
 * and its LinearLayout container as public final fields, set once by the subclass constructor
 * through super.
 */
package com.lanlalin.game.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.recharge.shop.RechargeItemViewModel;

public abstract class BaseImageBinding extends ViewDataBinding{

    protected RechargeItemViewModel item;
    public final ImageView image;
    public final LinearLayout container;

    protected BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , android.widget.LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
    }
}
