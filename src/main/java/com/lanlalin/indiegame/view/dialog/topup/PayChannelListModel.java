/*
 * Lists the payment channels for one product in two stages. onLoad first delivers a list holding
 * only the built-in entry, marked first. It then asks PayApi for third-party channels, and
 * PayChannelCallback may deliver a second, longer list. Rows use two layouts, chosen by each
 * item's first flag.
 */
package com.lanlalin.indiegame.view.dialog.topup;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.api.PayApi;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.PmInfo;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PayChannelListModel extends DataListModel<PmInfo> {

    private String productId;

    public PayChannelListModel(Context context, int emptyViewResId, String productId) {
        super(context, emptyViewResId);
        this.productId = productId;
    }

    @Override
    public ListItemViewModel<PmInfo> getItemViewModel(PmInfo item) {
        return new PayChannelViewModel(context, item, productId);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int viewType, ListItemViewModel<PmInfo> viewModel) {
        // The built-in entry, flagged first, gets item_top_up_more_google, and server channels get
        // item_top_up_more.
        itemBinding.set(41, viewModel.getItem().isFirst() ?
                R.layout.item_top_up_more_google : R.layout.item_top_up_more);
    }

    @Override
    public void onLoad(OnResponseListener<List<PmInfo>> listener) {
        List<PmInfo> list = new ArrayList<>();
        // This same instance is passed to the callback and reinserted at index 0. If the server
        // returns channels a and b, the listener first gets [built-in] and later [built-in, a, b].
        PmInfo howeverInfo = new PmInfo();
        howeverInfo.setFirst(true);
        list.add(howeverInfo);
        listener.onSuccess(list);

        PayApi.loadThirdPayChannels(context, productId, new PayChannelCallback(this, howeverInfo, listener));
    }
}
