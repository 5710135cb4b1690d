/*
 * Supplies the list view layout for the chest reward dialog. It inflates the layout through data
 * binding, using the caller's parent and attach flag.
 */
package com.lanlalin.indiegame.view.dialog.chestreward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * dialog list layout
 */
public class ChestRewardListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachToRoot) {
        // Returns the generated binding for the list widget; when attachToRoot is true, the
        // inflated view is already added to parent.
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.chest_reward_list_view, parent, attachToRoot);
    }
}
