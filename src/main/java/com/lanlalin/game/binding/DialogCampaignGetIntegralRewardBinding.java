/*
 * Binds its layout exactly as PlainLayoutBinding does; the constructor only forwards the binding
 * component and root view.
 */
package com.lanlalin.game.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanlalin.indiegame.databinding.PlainLayoutBinding;

public class DialogCampaignGetIntegralRewardBinding extends PlainLayoutBinding {

    public DialogCampaignGetIntegralRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
