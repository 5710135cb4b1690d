/*
 * Abstract base for a product item binding that keeps the buy button, item layout and stateImage
 * as public final views for callers to reach directly, plus a protected
 * ChristmasProductItemViewModel slot. Unlike the dialog bases, it declares no abstract setter, so
 * how the model is assigned depends on the concrete binding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasProductItemViewModel;

/**
 * Base of the item_christmas_product binding: the buy button, the item layout and the reward icon.
 */
public abstract class ChristmasProductItemBaseBinding extends ViewDataBinding {
    public final Button btnBuy;
    public final ConstraintLayout itemLayout;
    public final ImageView stateImage;
    protected ChristmasProductItemViewModel mViewModel;

    protected ChristmasProductItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnBuy, ConstraintLayout itemLayout, ImageView stateImage) {
        super(bindingComponent, root, localFieldCount);
        this.btnBuy = btnBuy;
        this.itemLayout = itemLayout;
        this.stateImage = stateImage;
    }
}
