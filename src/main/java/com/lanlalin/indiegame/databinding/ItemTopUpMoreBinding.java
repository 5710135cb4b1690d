/*
 * Binds a PayChannelViewModel to a channel row: the text shows the PmInfo item's pm id, a root
 * click runs openUrlCommand, and the whole row is visible only while morePayEnabled holds true.
 * The view model is observed as local field 0 and morePayEnabled as field 1. executeBindings
 * refreshes text and click only for bits 0x1 or 0x4 but recomputes visibility on every pass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.entity.PmInfo;
import com.lanlalin.indiegame.view.dialog.topup.PayChannelViewModel;

/**
 * One web pay channel: a tap opens its pay page. Shown only while more pay is enabled.
 */
public class ItemTopUpMoreBinding extends ViewDataBinding {

    private final View rootLayout;
    private final TextView channelText;
    private PayChannelViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemTopUpMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTopUpMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.channelText = (TextView) bindings[1];
        this.channelText.setTag(null);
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
            setViewModel((PayChannelViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PayChannelViewModel viewModel) {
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
                // Field 0 is the view model, any other id is morePayEnabled: a
                // morePayEnabled.set(...) arrives with BR._all and local id 1, giving bit 0x2.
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
            // Read and cleared under the lock so changes during binding set fresh bits for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayChannelViewModel viewModel = mViewModel;
        ObservableField<Boolean> morePayEnabled = viewModel != null ? viewModel.morePayEnabled : null;
        // Re-registered on each pass to follow the current view model's field; a null view model
        // releases slot 1.
        updateRegistration(1, morePayEnabled);
        // 0x5 means view-model change or full rebind: with only 0x2 set, 0x2 & 0x5 = 0, so text
        // and click are left alone and only visibility changes.
        if ((dirtyFlags & 0x5L) != 0) {
            PmInfo item = viewModel != null ? viewModel.getItem() : null;
            TextViewBindingAdapter.setText(this.channelText, item != null ? item.getPmId() : null);
            ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.openUrlCommand : null, false);
        }
        // Applied to the root itself, so a false or null flag (null unboxes to false) collapses
        // the whole row with GONE.
        this.rootLayout.setVisibility(safeUnbox(morePayEnabled != null ? morePayEnabled.get() : null) ? View.VISIBLE : View.GONE);
    }
}
