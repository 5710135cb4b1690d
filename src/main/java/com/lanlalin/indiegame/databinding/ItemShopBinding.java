/*
 * Binds a ShopDressItemViewModel to a shop row: the root runs its click command, the icon, name
 * and price come from its ShopDecorationInfo item, and a marker view follows its selected field.
 * Setters and field callbacks only set dirty bits and request a rebind; executeBindings reads and
 * clears those bits and picks the views to refresh. Only selected is observed, so item data is
 * refreshed only after setViewModel or invalidateAll.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.ui.page.dress.ShopDressItemViewModel;

/**
 * One shop item: icon, name, price text, a mark while it is tried on, and a click that tries it
 * on or takes it off. Dirty bit 0x1 is the view model, 0x2 selected, 0x4 invalidateAll.
 */
public class ItemShopBinding extends ViewDataBinding {

    private final View rootLayout;
    private final ImageView iconImage;
    private final TextView nameText;
    private final TextView priceText;
    private final View selectedView;
    private ShopDressItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemShopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.selectedView = (View) bindings[4];
        this.selectedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are dropped because 0x4 alone already makes
            // executeBindings refresh every view.
            mDirtyFlags = 0x4L;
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
            setViewModel((ShopDressItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ShopDressItemViewModel viewModel) {
        // Null is allowed: the next pass then passes null to every adapter and hides the marker.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An ObservableField reports a set with BR._all, so a selected change marks bit 0x2; other
        // field ids return false and schedule no pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock so a change arriving during binding sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopDressItemViewModel viewModel = mViewModel;
        ObservableField<Boolean> selected = viewModel != null ? viewModel.selected : null;
        // Re-registered on every pass so the listener follows the current view model's selected
        // field; with no view model the slot is released.
        updateRegistration(0, selected);
        // Mask 0x5 keeps a selected-only change cheap: flags 0x2 give 0x2 & 0x5 = 0, so only the
        // marker below is updated, while 0x1 or 0x4 rebind click, icon and texts.
        if ((dirtyFlags & 0x5L) != 0) {
            ShopDecorationInfo item = viewModel != null ? viewModel.getItem() : null;
            ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
            ImageViewBindingAdapters.loadImage(this.iconImage, item != null ? item.getIconUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(this.priceText, item != null ? item.getStringPrice() : null);
        }
        // Runs on every pass; safeUnbox turns a null Boolean into false, so a missing view model
        // or unset flag hides the marker.
        this.selectedView.setVisibility(safeUnbox(selected != null ? selected.get() : null) ? View.VISIBLE : View.GONE);
    }
}
