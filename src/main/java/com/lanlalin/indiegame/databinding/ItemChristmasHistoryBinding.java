/*
 * Fills a row's level and reward text from the ChristmasRewardHistory item of a ListItemViewModel.
 * setVariable stores the view model without observing it and requests a rebind. executeBindings
 * then reads getItem() and writes both texts. Since no listener is registered, a changed item
 * shows only after the variable is set again or invalidateAll is called.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardHistory;

/**
 * Binds one gift log row: the level and the reward of the item.
 */
public class ItemChristmasHistoryBinding extends ViewDataBinding {

    private final TextView levelText;
    private final TextView rewardText;
    private ListItemViewModel<ChristmasRewardHistory> mViewModel;
    private long mDirtyFlags = -1L;

    public ItemChristmasHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemChristmasHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: nothing here is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.levelText = (TextView) bindings[1];
        this.levelText.setTag(null);
        this.rewardText = (TextView) bindings[2];
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (BR.ViewModel == variableId) {
            // The unchecked cast accepts any ListItemViewModel; its item type is checked only when
            // getItem() is read during binding, where a wrong type throws a ClassCastException.
            this.mViewModel = (ListItemViewModel<ChristmasRewardHistory>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null view model or null item leaves both texts null, so the views are cleared rather
        // than keeping earlier text.
        ChristmasRewardHistory item = mViewModel != null ? mViewModel.getItem() : null;
        TextViewBindingAdapter.setText(this.levelText, item != null ? item.getStringLevel() : null);
        TextViewBindingAdapter.setText(this.rewardText, item != null ? item.getText() : null);
    }
}
