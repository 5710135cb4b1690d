/*
 * Binds a TopUpItemViewModel to a product row: the picture comes from a mipmap id looked up from
 * the ProductEntity's resource picture, the texts show its diamonds and price, and the price view
 * runs the buy command. Only the view model is observed, as local field 0; its whole-object
 * notifications mark bit 0x1, and each executeBindings pass refreshes all four bindings whatever
 * bits are set.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.topup.TopUpItemViewModel;

import app.resource.ResourceUtils;

/**
 * One top-up product: picture, diamonds, and the price button that buys it.
 */
public class ItemTopUpBinding extends ViewDataBinding {

    private final ImageView productImage;
    private final TextView diamondsText;
    private final TextView priceButton;
    private TopUpItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemTopUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemTopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, filled by the view model in setViewModel; the product item is never
        // registered.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.diamondsText = (TextView) bindings[2];
        this.diamondsText.setTag(null);
        this.priceButton = (TextView) bindings[3];
        this.priceButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; it only keeps hasPendingBindings true until the next pass clears
            // it.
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
            setViewModel((TopUpItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(TopUpItemViewModel viewModel) {
        // Swaps the field-0 listener to this view model, or removes it when null.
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
        // Property-specific notifications return false, so only whole-object changes on the view
        // model refresh the row.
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
            mDirtyFlags = 0;
        }
        TopUpItemViewModel viewModel = mViewModel;
        ProductEntity item = viewModel != null ? viewModel.getItem() : null;
        // Loaded by resource id, not URL: the URL argument is null and ResourceUtils turns the
        // item's resource picture value into a mipmap id.
        ImageViewBindingAdapters.loadImage(this.productImage, null, ResourceUtils.getMipmapId(item != null ? item.getResourcePic() : null), 0, false, false, false, false, 0, null);
        // String.valueOf turns the diamond value into text; a null item empties the view instead.
        TextViewBindingAdapter.setText(this.diamondsText, item != null ? String.valueOf(item.getDiamonds()) : null);
        TextViewBindingAdapter.setText(this.priceButton, item != null ? item.getStringPrice() : null);
        // The buy command is attached to the price view only, not to the row's root.
        ViewBindingAdapters.clickCommand(this.priceButton, viewModel != null ? viewModel.buyCommand : null, false);
    }
}
