/*
 * Abstract binding base for a Christmas reward item layout. It holds final references to eight
 * views and a protected ChristmasRewardItemViewModel slot. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores each view in the order
 * given, so a concrete subclass must supply the views in that order.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasRewardItemViewModel;

public abstract class ChristmasActivityBinding extends ViewDataBinding {

    public final ConstraintLayout itemLayout;
    public final ImageView productImage;
    public final View badgeView;
    public final View overlayView;
    public final ImageView stateImage;
    public final TextView priceText;
    public final View topBorder;
    public final View dividerView;
    /**
     * Protected so that a concrete binding can store the view model it binds; the constructor
     * leaves it null.
     */
    protected ChristmasRewardItemViewModel viewModel;

    protected ChristmasActivityBinding(Object bindingComponent, View root, int localFieldCount, 
        ConstraintLayout itemLayout, ImageView productImage, View badgeView, 
        View overlayView, ImageView stateImage, TextView priceText, 
        View topBorder, View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.productImage = productImage;
        this.badgeView = badgeView;
        this.overlayView = overlayView;
        this.stateImage = stateImage;
        this.priceText = priceText;
        this.topBorder = topBorder;
        this.dividerView = dividerView;
    }
}
