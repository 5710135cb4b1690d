/*
 * Loads the rewards offered at one points value and maps each to a row view model; all rows share
 * one selectedId field. onLoad asks CampaignRepository for rewards at integralValue. The reply
 * goes through IntegralRewardResponseListener, which may preselect the first reward or show error
 * toasts before forwarding to the caller's listener.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.ChestIntegralRewardInfo;
import com.lanlalin.indiegame.api.CampaignRepository;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * request data and bind data
 */
public class IntegralRewardListModel extends DataListModel<ChestIntegralRewardInfo> {

    /**
     * The ObservableField owned by the dialog, passed to each row so a row can compare its own id
     * with the current selection.
     */
    private ObservableField<Integer> selectedId;
    private int integralValue;

    public IntegralRewardListModel(Context context, int emptyTextId,
                          ObservableField<Integer> selectedId, int integralValue) {
        super(context, emptyTextId);
        this.selectedId = selectedId;
        this.integralValue = integralValue;
    }


    @Override
    public ListItemViewModel<ChestIntegralRewardInfo> getItemViewModel(ChestIntegralRewardInfo entity) {
        return new IntegralRewardItemViewModel(context, entity, selectedId);
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<ChestIntegralRewardInfo> item) {
        // Every position gets the same variable id 41 and the same row layout, matching the single
        // view type.
        itemBinding.set(41, R.layout.dialog_item_integral);
    }

    public int getViewTypeCount() {
        return 1;
    }

    public void onLoad(final OnResponseListener<List<ChestIntegralRewardInfo>> listener) {
        CampaignRepository.getChestIntegralRewards(context, integralValue,
                new IntegralRewardResponseListener(this, listener));
    }
}
