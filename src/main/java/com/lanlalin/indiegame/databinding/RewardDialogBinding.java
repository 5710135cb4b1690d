/*
 * Abstract base holding the RewardDialog as view model in a protected field;
 * SubpackRewardDialogBinding implements setViewModel and reads that field when binding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.RewardDialog;

/**
 * Base of the subpack_reward_dialog bindings (phone and sw600dp).
 */
public abstract class RewardDialogBinding extends ViewDataBinding {
    protected RewardDialog mViewModel;

    protected RewardDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(RewardDialog viewModel);
}
