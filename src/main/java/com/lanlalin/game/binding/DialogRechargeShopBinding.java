/*
 * Binds dialog_recharge_shop to a RechargeShopDialog. The constructor maps three views and marks
 * everything dirty. setViewModel stores the dialog, sets bit 0x1 and requests a rebind.
 * executeBindings clears the flags, hands the dialog's list model to the DataRecyclerView and
 * attaches the close command. The flags are guarded by the instance lock.
 */
package com.lanlalin.game.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.game.BR;

import app.recharge.shop.RechargeShopDialog;

/**
 * The recharge shop: the product list and the close button.
 */
public class DialogRechargeShopBinding extends com.lanlalin.game.databinding.DialogRechargeShopBinding {

    private final DataRecyclerView productRecycler;
    private final View closeImage;
    /**
     * Non-zero means bindings are pending; -1 holds until the constructor's invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogRechargeShopBinding(DataBindingComponent bindingComponent, View root) {
        // Three bound views: the root at index 0, then the recycler and the close image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogRechargeShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.productRecycler = (DataRecyclerView) bindings[1];
        this.productRecycler.setTag(null);
        this.closeImage = (View) bindings[2];
        this.closeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any set bits.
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
        // Only the ViewModel id is accepted, and it must hold a RechargeShopDialog or the cast
        // fails.
        if (BR.ViewModel == variableId) {
            setViewModel((RechargeShopDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RechargeShopDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before binding; both views are rebound whichever bit was set.
            mDirtyFlags = 0;
        }
        RechargeShopDialog viewModel = mViewModel;
        // Only the list model depends on the view model; every other argument is a fixed null,
        // false or 0, and a null view model passes a null list model.
        DataRecyclerViewBindingAdapters.setDataRecyclerView(this.productRecycler, null, viewModel != null ? viewModel.listModel : null, null, false, null, false, 0);
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
    }
}
