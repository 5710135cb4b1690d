/*
 * Wraps one ChristmasRewardInfo as a list item; getItem only delegates to the base class, typed as
 * ChristmasRewardInfo.
 */
package com.lanlalin.indiegame.christmas.fastupgrade;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;

public class ChristmasRewardItemViewModel extends ListItemViewModel<ChristmasRewardInfo> {

    public ChristmasRewardItemViewModel(Context context, ChristmasRewardInfo reward) {
        super(context, reward);
    }

    @Override
    public ChristmasRewardInfo getItem() {
        return super.getItem();
    }
}
