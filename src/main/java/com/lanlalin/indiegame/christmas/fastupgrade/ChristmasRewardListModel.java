/*
 * Supplies the fast-upgrade reward list from a list fixed at construction, using one item layout
 * and one view type. The insert and remove tokens are the Messenger keys that
 * ChristmasFastUpgradeDialog uses to send InsertMsg and RemoveMsg when levels are added or
 * removed.
 */
package com.lanlalin.indiegame.christmas.fastupgrade;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChristmasRewardListModel extends DataListModel<ChristmasRewardInfo> {

    private List<ChristmasRewardInfo> rewards;

    public ChristmasRewardListModel(Context context, int emptyTextId, List<ChristmasRewardInfo> rewards) {
        super(context, emptyTextId);
        this.rewards = rewards;
    }

    @Override
    public void onLoad(OnResponseListener<List<ChristmasRewardInfo>> listener) {
        listener.onSuccess(rewards);
    }

    @Override
    public ListItemViewModel<ChristmasRewardInfo> getItemViewModel(ChristmasRewardInfo christmasRewardInfo) {
        return new ChristmasRewardItemViewModel(context, christmasRewardInfo);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public String getRemoveToken() {
        return "remove.christmas.fast.upgrades.get.reward";
    }

    @Override
    public String getInsertToken() {
        return "insert.christmas.fast.upgrades.get.reward";
    }

    @Override
    public void onBind(ItemBinding binding, int viewTypes, ListItemViewModel<ChristmasRewardInfo> viewModel) {
        // Every item uses this one layout, which matches the single view type.
        binding.set(41, R.layout.item_christmas_upgrades);
    }
}
