/*
 * Feeds the gift log list. onLoad fetches the claim history from CampaignRepository, each returned
 * entry is wrapped in a ListItemViewModel with this context, and onBind gives every row the same
 * item layout.
 */
package com.lanlalin.indiegame.christmas.simple;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardHistory;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The gift log's rows (item_christmas_history), from the server's claim history.
 */
public class HistoryListModel extends DataListModel<ChristmasRewardHistory> {

    public HistoryListModel(Context context) {
        super(context, R.string.no_data);
    }

    @Override
    public ListItemViewModel<ChristmasRewardHistory> getItemViewModel(ChristmasRewardHistory item) {
        return new ListItemViewModel<>(context, item);
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type, matching onBind, which picks the same layout whatever the
        // position.
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<ChristmasRewardHistory> item) {
        itemBinding.set(41, R.layout.item_christmas_history);
    }

    @Override
    public void onLoad(OnResponseListener<List<ChristmasRewardHistory>> listener) {
        // The listener goes straight to the repository, so its success or failure callback is what
        // fills the list.
        CampaignRepository.getChristmasRewardHistory(context, listener);
    }
}
