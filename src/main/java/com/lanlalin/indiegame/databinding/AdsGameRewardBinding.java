/*
 * Abstract base for the game reward dialog binding: it exposes the reward container and rotateView
 * as public final views, holds the AdsGameRewardDialog variable, and leaves setViewModel to the
 * concrete binding, which supplies both views from its mapped slots.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.AdsGameRewardDialog;

public abstract class AdsGameRewardBinding extends ViewDataBinding {

    public final LinearLayout rewardContainer;
    public final ImageView rotateView;

    protected AdsGameRewardDialog mViewModel;

    protected AdsGameRewardBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rewardContainer, ImageView rotateView) {
        super(bindingComponent, root, localFieldCount);
        this.rewardContainer = rewardContainer;
        this.rotateView = rotateView;
    }

    public abstract void setViewModel(AdsGameRewardDialog viewModel);
}
