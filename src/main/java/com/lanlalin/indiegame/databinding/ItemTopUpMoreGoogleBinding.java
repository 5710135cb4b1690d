/*
 * Binds a PayChannelViewModel to a single-view row whose only binding is a root click running the
 * view model's thirdPayCommand. The view model is observed as local field 0; a whole-object change
 * sets bit 0x1 and requests a pass, and each pass reattaches the click.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.topup.PayChannelViewModel;

/**
 * The built-in Google Play channel: a tap starts the in-app purchase.
 */
public class ItemTopUpMoreGoogleBinding extends ViewDataBinding {

    private final View rootLayout;
    private PayChannelViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemTopUpMoreGoogleBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root is tagged, so mapBindings returns a one-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTopUpMoreGoogleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; since the pass ignores the flags, it only marks a pass as pending.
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
            setViewModel((PayChannelViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PayChannelViewModel viewModel) {
        // The listener moves to the new view model; null removes it.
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
                // Property-specific notifications return false and do not rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared without reading: the click is reattached on every pass.
            mDirtyFlags = 0;
        }
        PayChannelViewModel viewModel = mViewModel;
        // A null view model passes a null command to the adapter.
        ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.thirdPayCommand : null, false);
    }
}
