/*
 * Binds one Christmas gift entry to two click commands. The buy command acts on the item's status
 * and then reports an analytics event chosen by the item's list position, which
 * ProductListResponseListener assigns. The introduce command broadcasts a message on a token that
 * ChristmasViewModel answers by showing the gift explanation dialog.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.api.CampaignRepository;

public class ChristmasProductItemViewModel extends ListItemViewModel<ChristmasProductInfo > {

    public ReplyCommand introduceCommand = new ReplyCommand<>(this::sendIntroduceRefresh);

    /**
     * The purchase step runs first for every item. Positions 0, 1 and 2 each map to their own
     * event tag, and any other position returns before anything is reported. For example, a fourth
     * gift at position 3 can be bought but is never reported.
     */
    public ReplyCommand buyCommand= new ReplyCommand<>(() ->{
        buyProduct();
        int position = getItem().getPosition();
        String tag;
        switch (position){
            case 0:
                tag = "gif_one";
                break;
            case 1:
                tag = "gift_two";
                break;
            case 2:
                tag = "gift_three";
                break;
                default: return;
        }
        ReportDataAdapter.onEvent(context, tag);
    });
    public ChristmasProductItemViewModel(Context context, ChristmasProductInfo item) {
        super(context, item);
    }

    @Override
    public ChristmasProductInfo getItem() {
        return super.getItem();
    }

    private void buyProduct(){
        // A status of 0 starts the reward request, with a ProductPayListener bound to this item.
        // Statuses 1 and 2 only show their error toasts, and any other value does nothing.
        switch (getItem().getStatus()){
            case 0:
                CampaignRepository.getChristmasRewardByType(this.context, getItem().getProductId(), new ProductPayListener(this));
                break;
            case 1:
                ToastHelper.showErrorTipShort(this.context, R.string.christmas_buy_failure_has_product);
                break;
            case 2:
                ToastHelper.showErrorTipShort(this.context, R.string.christmas_buy_failure);
                break;
        }
    }

    /**
     * 刷新购买页面
     */
    private void sendIntroduceRefresh(){
        // This token must match the registration in ChristmasViewModel.registerMessages, which
        // shows the product dialog.
        Messenger.getDefault().sendNoMsg("token.refresh.christmas.buy.introduce");
    }
}
