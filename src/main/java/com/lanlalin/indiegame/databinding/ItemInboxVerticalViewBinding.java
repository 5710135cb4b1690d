/*
 * Binds a MailItemViewModel to a mail row: ResourceDrawables chooses the icon from the item's
 * status, the title and date texts come from the MailInfo item, and the view model's openCommand
 * is attached to the whole row. setViewModel registers the view model as local field 0, and
 * onFieldChange turns its BR._all notifications into dirty bit 0x1. The rebind that follows runs
 * executeBindings, which rewrites all four views on every pass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.entity.MailInfo;
import com.lanlalin.indiegame.helper.ResourceDrawables;
import com.lanlalin.indiegame.view.activity.inbox.MailItemViewModel;

/**
 * One mail of the list: the read/unread icon, the title and the date; a tap opens it. Any change
 * of the item view model rebinds the row.
 */
public class ItemInboxVerticalViewBinding extends ViewDataBinding {

    private final View rowLayout;
    private final ImageView iconImage;
    private final TextView titleText;
    private final TextView dateText;
    private MailItemViewModel mViewModel;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2; any non-zero
     * value means hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1L;

    public ItemInboxVerticalViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemInboxVerticalViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed view model.
        super(bindingComponent, root, 1);
        this.rowLayout = (View) bindings[0];
        this.rowLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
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
            setViewModel((MailItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MailItemViewModel viewModel) {
        // Swapping registrations here stops the old view model's notifications from marking this
        // row dirty.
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
        // A notification naming a single property returns false, so the row is rebound only for
        // whole-object changes.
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
        MailItemViewModel viewModel = mViewModel;
        // Without a view model or item, the icon, both texts and the click command all become
        // null.
        MailInfo item = viewModel != null ? viewModel.getItem() : null;
        this.iconImage.setImageDrawable(item != null ? ResourceDrawables.getMailIcon(item.getStatus()) : null);
        TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
        TextViewBindingAdapter.setText(this.dateText, item != null ? item.getDataText() : null);
        ViewBindingAdapters.clickCommand(this.rowLayout, viewModel != null ? viewModel.openCommand : null, false);
    }
}
