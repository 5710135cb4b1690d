/*
 * Binds a DressItemViewModel to a row: the root takes its clickCommand, the image loads the item's
 * icon URL, and a marker view is shown only while the selected field holds true. Two observables
 * are tracked: the view model as local field 0 and its selected field as local field 1, each
 * feeding its own dirty bit. A change of selection alone therefore toggles the marker without
 * reloading the icon or resetting the click.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.dress.DressItemViewModel;

/**
 * One dress item: its icon, a mark while it is worn, and a click that wears or takes it off.
 */
public class ItemDressBinding extends ViewModelBinding {

    private final View rootLayout;
    private final ImageView iconImage;
    private final View selectedView;
    /**
     * Bits: 0x1 view model, 0x2 selected field, 0x4 invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemDressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the view model and its selected ObservableField.
        super(bindingComponent, root, 2);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.selectedView = (View) bindings[2];
        this.selectedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((DressItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DressItemViewModel viewModel) {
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
        if (fieldId == BR._all) {
            synchronized (this) {
                // Field 0 is the view model and any other id the selected field; for instance, a
                // set(true) on selected reports BR._all on field 1 and adds 0x2.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DressItemViewModel viewModel = mViewModel;
        ObservableField<Boolean> selected = viewModel != null ? viewModel.selected : null;
        // Called on every pass so the listener follows the selected field of whichever view model
        // is current and drops the previous one.
        updateRegistration(1, selected);
        // safeUnbox turns a missing view model, field or value into false, which hides the marker.
        boolean isSelected = safeUnbox(selected != null ? selected.get() : null);
        // Mask 0x5 skips the selection bit: with only 0x2 pending, 0x2 & 0x5 is 0, so the icon and
        // click stay as bound.
        if ((dirtyFlags & 0x5L) != 0) {
            ReplyCommand clickCommand = viewModel != null ? viewModel.clickCommand : null;
            String iconUrl = viewModel != null && viewModel.getItem() != null ? viewModel.getItem().getIconUrl() : null;
            ViewBindingAdapters.clickCommand(this.rootLayout, clickCommand, false);
            ImageViewBindingAdapters.loadImage(this.iconImage, iconUrl, 0, 0, false, false, false, false, 0.0f, null);
        }
        this.selectedView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }
}
