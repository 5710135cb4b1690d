/*
 * Binds a ShopCartItemViewModel to a cart row, filling the icon, name and price from its
 * ShopDecorationInfo item. The view model is observed as local field 0 and the item as field 1; a
 * whole-object change on either marks bit 0x1 and requests a rebind. executeBindings ignores which
 * bits are set and refreshes every view on each pass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.view.dialog.shopcart.ShopCartItemViewModel;

/**
 * One item in the shop cart: icon, name and price.
 */
public class ItemShopCartBinding extends ViewDataBinding {

    private final ImageView iconImage;
    private final TextView nameText;
    private final TextView priceText;
    private ShopCartItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemShopCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemShopCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; because executeBindings refreshes everything anyway, the bits only
            // decide whether a pass is pending.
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
            setViewModel((ShopCartItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ShopCartItemViewModel viewModel) {
        // Moves the field-0 listener from any previous view model to this one; null just removes
        // it.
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
        // Only whole-object notifications count; a change reported for a single property id
        // returns false and leaves the row as it is.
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
            // Cleared without being read, because this pass binds every view whatever changed.
            mDirtyFlags = 0;
        }
        ShopCartItemViewModel viewModel = mViewModel;
        ShopDecorationInfo item = viewModel != null ? viewModel.getItem() : null;
        // Registered on each pass so the listener tracks whichever item the current view model
        // returns; a null item drops it.
        updateRegistration(1, item);
        // With no view model or item, null is passed, so the icon gets no URL and both texts are
        // emptied.
        ImageViewBindingAdapters.loadImage(this.iconImage, item != null ? item.getIconUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
        TextViewBindingAdapter.setText(this.nameText, item != null ? item.getName() : null);
        TextViewBindingAdapter.setText(this.priceText, item != null ? item.getStringPrice() : null);
    }
}
