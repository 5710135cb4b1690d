package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.databinding.DataListViewBindingImpl;

/**
 * List container laid out like data_list_view; binds a DataListViewModel as variable 41.
 */
public class CampaignIntegralRewardDataListViewBinding extends DataListViewBindingImpl {

    public CampaignIntegralRewardDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
