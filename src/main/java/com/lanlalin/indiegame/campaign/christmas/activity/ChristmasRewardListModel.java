/*
 * Paged list model for the Christmas reward rows. Each item becomes a ChristmasRewardItemViewModel
 * shown with item_christmas_reward, and each page load goes through CampaignRepository wrapped in
 * RewardListLoadListener. The payAvailable field is shared with the caller and rewritten on every
 * successful load.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChristmasRewardListModel extends DataListModel<ChristmasAllRewardInfo> {

    ObservableField<Boolean> payAvailable;
    public ChristmasRewardListModel(Context context,int pageSize,ObservableField<Boolean> payAvailable) {
        super(context,pageSize);
        this.payAvailable = payAvailable;
    }

    @Override
    public ListItemViewModel<ChristmasAllRewardInfo> getItemViewModel(ChristmasAllRewardInfo item) {
        return new ChristmasRewardItemViewModel(context,item);
    }

    @Override
    public void onLoad(OnResponseListener<List<ChristmasAllRewardInfo>> listener) {
        // The count of items already held is sent with the request.
        CampaignRepository.getAllChristmasRewards(context, getData().size(), new RewardListLoadListener(this, listener)
        );
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<ChristmasAllRewardInfo> itemViewModel) {
        // 41: data binding variable id of the item layout
        itemBinding.set(41,R.layout.item_christmas_reward);
    }

    @Override
    public String getRefreshToken() {
        // The same token that the reward rows and ChristmasPresenter send from the buy confirm
        // dialog.
        return "token.refresh.christmas.buy.introduce";
    }

    @Override
    public String getInsertToken() {
        return "token.insert.christmas.buy.introduce";
    }


    @Override
    public int getViewTypeCount() {
        // The one view type matches the single layout set in onBind.
        return 1;
    }
}
