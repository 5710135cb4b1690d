/*
 * Abstract binding base for the chest reward dialog layout. It stores five views passed in by a
 * concrete subclass and a protected ChestRewardDialog that the subclass assigns.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.RoundImageView;
import com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardDialog;

public abstract class DialogBinding extends ViewDataBinding {

    protected ChestRewardDialog viewModel;
    public final AppCompatButton actionButton;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final RoundImageView avatarImage;

    protected DialogBinding(Object bindingComponent, View root, int localFieldCount, 
        AppCompatButton actionButton, AppCompatImageView iconImage, ConstraintLayout contentLayout, 
        ConstraintLayout footerLayout, RoundImageView avatarImage
    ) {
        // The local field count given here is the number of observable slots the subclass can
        // register.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
    }

    /**
     * Each subclass decides how setting the dialog marks its bindings dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ChestRewardDialog viewModel);
}
