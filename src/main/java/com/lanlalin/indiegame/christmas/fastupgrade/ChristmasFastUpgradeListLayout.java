/*
 * Inflates the layout that hosts the fast-upgrade reward list, passing the parent and attach flag
 * straight to data binding; ChristmasFastUpgradeDialog exposes an instance as rewardLayout.
 */
package com.lanlalin.indiegame.christmas.fastupgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.indiegame.blockFortnite.R;

public class ChristmasFastUpgradeListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup viewGroup, boolean b) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.christmas_fast_upgrade_data_list_view, viewGroup, b);
    }
}
