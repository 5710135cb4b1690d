/*
 * List item that wraps one reward name string for a chest reward list and adds nothing to
 * ListItemViewModel.
 */
package com.lanlalin.indiegame.view.dialog.chestreward;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * One reward name of a chest.
 */
public class ChestRewardItemViewModel extends ListItemViewModel<String> {

    public ChestRewardItemViewModel(Context context, String rewardName) {
        super(context, rewardName);
    }
}
