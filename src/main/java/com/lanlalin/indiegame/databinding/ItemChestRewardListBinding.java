/*
 * Shows the text of a ChestRewardItemViewModel's item in a single TextView. setViewModel registers
 * the view model as observable local field 0. A BR._all notification from it then marks the row
 * dirty, and the framework calls executeBindings, which rewrites the text from getItem().
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardItemViewModel;

/**
 * One row of a chest's reward list: the reward name.
 */
public class ItemChestRewardListBinding extends ViewDataBinding {

    private final TextView nameText;
    private ChestRewardItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemChestRewardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemChestRewardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 of the observed list is the view model itself.
        super(bindingComponent, root, 1);
        this.nameText = (TextView) bindings[0];
        this.nameText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.ViewModel == variableId) {
            setViewModel((ChestRewardItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ChestRewardItemViewModel viewModel) {
        // Registering before assigning moves the listener from the old view model to the new one;
        // passing null just removes it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications count; a change reported for a single property returns
        // false and leaves the row as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared but never read: every pass rewrites the text, and a null view
            // model clears it.
            mDirtyFlags = 0;
        }
        ChestRewardItemViewModel viewModel = mViewModel;
        TextViewBindingAdapter.setText(this.nameText, viewModel != null ? viewModel.getItem() : null);
    }
}
