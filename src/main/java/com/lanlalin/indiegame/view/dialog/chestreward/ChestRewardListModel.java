/*
 * Loads the reward names for one chest and turns each name into a row. onLoad hands the caller's
 * listener straight to CampaignRepository together with chestId. getItemViewModel wraps each
 * returned string in a ChestRewardItemViewModel, and onBind picks the row layout.
 */
package com.lanlalin.indiegame.view.dialog.chestreward;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.CampaignRepository;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * request data and bind data model
 */
public class ChestRewardListModel extends DataListModel<String> {

    /**
     * Chest id sent with every load request; it is set once in the constructor.
     */
    private String chestId;

    public ChestRewardListModel(Context context, int emptyTextId, String chestId) {
        super(context, emptyTextId);
        this.chestId = chestId;
    }


    @Override
    public ListItemViewModel<String> getItemViewModel(String rewardName) {
        return new ChestRewardItemViewModel(context, rewardName);
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<String> item) {
        // Every position gets the same variable id 41 and the same row layout, whatever the item.
        itemBinding.set(41, R.layout.item_chest_reward_list);
    }

    /**
     * Reports a single view type, which matches onBind never varying the layout.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public void onLoad(final OnResponseListener<List<String>> listener) {
        CampaignRepository.getChestRewardNames(context, chestId, listener);
    }
}
