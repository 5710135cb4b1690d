/*
 * Supplies the list of purchasable gifts. Each loaded ChristmasProductInfo is wrapped in a
 * ChristmasProductItemViewModel and bound to item_christmas_product with a single view type.
 * Loading goes through the campaign repository, and ProductListResponseListener sits in between to
 * number the items and publish the countdown before this model receives them.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.api.CampaignRepository;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 购买礼包列表model
 */
public class ChristmasProductListModel extends DataListModel<ChristmasProductInfo> {

    public ChristmasProductListModel(Context context, int emptyTip) {
        super(context, emptyTip);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel<ChristmasProductInfo> getItemViewModel(ChristmasProductInfo item) {
        // Passing this model's context lets each item show toasts and start purchase requests.
        return new ChristmasProductItemViewModel(this.context, item);
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<ChristmasProductInfo> item) {
        // 41 is the data binding variable id of the item view model
        itemBinding.set(41, R.layout.item_christmas_product);
    }

    @Override
    public void onLoad(OnResponseListener<List<ChristmasProductInfo>> listener) {
        // The wrapper receives the whole ChristmasProduct response but forwards only its product
        // list to listener.
        CampaignRepository.getChristmasProducts(this.context, new ProductListResponseListener(this, listener));
    }

    @Override
    public String getRefreshToken() {
        // This literal is also used by CountdownTask and by a registration in ChristmasViewModel,
        // so renaming it means changing all three.
        return "token.christmas.refresh.product";
    }
}
