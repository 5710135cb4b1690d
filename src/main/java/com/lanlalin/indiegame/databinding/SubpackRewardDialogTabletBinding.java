package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The sw600dp subpack_reward_dialog; same slots as the phone layout.
 */
public class SubpackRewardDialogTabletBinding extends SubpackRewardDialogBinding {

    public SubpackRewardDialogTabletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
