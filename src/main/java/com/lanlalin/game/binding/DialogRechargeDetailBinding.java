/*
 * Binds dialog_recharge_detail to a RechargeDetailDialog. The constructor maps five views and
 * marks everything dirty. setViewModel stores the dialog, sets bit 0x1 and requests a rebind.
 * executeBindings clears the flags and writes the product's picture, diamond count and price into
 * the views, then attaches the recharge and close commands. The flags are read and written only
 * under the instance lock.
 */
package com.lanlalin.game.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.game.BR;

import app.recharge.detail.RechargeDetailDialog;
import app.resource.ResourceUtils;

/**
 * Shows one product (picture, diamonds, price) with its recharge and close buttons.
 */
public class DialogRechargeDetailBinding extends com.lanlalin.game.databinding.DialogRechargeDetailBinding {

    private final ImageView productImage;
    private final TextView diamondsText;
    private final TextView priceButton;
    private final View closeImage;
    /**
     * Non-zero means bindings are pending; -1 covers the time before the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogRechargeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Five bound views, with the root at index 0 and the four fields at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogRechargeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields, which is why onFieldChange always returns false and only
        // setViewModel triggers rebinds.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.diamondsText = (TextView) bindings[2];
        this.diamondsText.setTag(null);
        this.priceButton = (TextView) bindings[3];
        this.priceButton.setTag(null);
        this.closeImage = (View) bindings[4];
        this.closeImage.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any bits already set.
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
        // Only the ViewModel id is accepted, and any other id returns false; a
        // non-RechargeDetailDialog value for it fails the cast.
        if (BR.ViewModel == variableId) {
            setViewModel((RechargeDetailDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RechargeDetailDialog viewModel) {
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
            // Flags are cleared first and every view is then rebound whichever bit was set.
            mDirtyFlags = 0;
        }
        RechargeDetailDialog viewModel = mViewModel;
        // A null view model gives a null product, and each view below then receives null.
        ProductEntity product = viewModel != null ? viewModel.product : null;
        ImageViewBindingAdapters.loadImage(this.productImage, null, ResourceUtils.getMipmapId(product != null ? product.getResourcePic() : null), 0, false, false, false, false, 0, null);
        // Diamonds are shown as decimal text, for example 60 becomes "60".
        TextViewBindingAdapter.setText(this.diamondsText, product != null ? String.valueOf(product.getDiamonds()) : null);
        TextViewBindingAdapter.setText(this.priceButton, product != null ? product.getStringPrice() : null);
        // The price text doubles as the recharge button.
        ViewBindingAdapters.clickCommand(this.priceButton, viewModel != null ? viewModel.rechargeCommand : null, false);
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
    }
}
