/*
 * Binds an AdsGameRewardDialog's close command to the close button of its layout. The reward
 * container and rotateView are only taken from the mapped views, cleared of their tags and exposed
 * through the base fields; nothing is bound to them. With no observable fields, setViewModel and
 * invalidateAll are the only ways to mark this binding dirty.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.AdsGameRewardDialog;

public class DialogAdsGameRewardBinding extends AdsGameRewardBinding {

    private final Button closeButton;
    private long mDirtyFlags = -1L;

    public DialogAdsGameRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, reward container, rotateView and close button, in the index order used
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogAdsGameRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base views are cast inline because super() must be the first statement, and the base
        // stores them in its final fields.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.rewardContainer.setTag(null);
        this.rotateView.setTag(null);
        this.closeButton = (Button) bindings[3];
        this.closeButton.setTag(null);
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
        if (BR.AdsGameRewardDialog == variableId) {
            setViewModel((AdsGameRewardDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AdsGameRewardDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AdsGameRewardDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0 and no registration is made, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AdsGameRewardDialog viewModel = mViewModel;
        // A null dialog passes a null command, which is what the first pass does if bindings run
        // before setViewModel is called.
        ViewBindingAdapters.clickCommand(this.closeButton, viewModel != null ? viewModel.closeCommand : null, false);
    }
}
