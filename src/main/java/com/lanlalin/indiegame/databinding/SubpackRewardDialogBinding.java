/*
 * Binds a RewardDialog, stored in the inherited mViewModel, to a dialog layout of six views: four
 * text views follow its title, message, cancel and confirm text fields, and the two buttons plus a
 * close view run its cancel, confirm and close commands. setViewModel marks bit 0x1, a change in
 * any observed text marks 0x2 and invalidateAll sets 0x4; executeBindings sets all four texts on
 * every pass but reattaches the clicks only for 0x1 or 0x4.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.RewardDialog;

/**
 * Binds a RewardDialog's title, message and button labels, and its cancel, confirm and close
 * clicks. Local fields 0-3 observe the four texts.
 */
public class SubpackRewardDialogBinding extends RewardDialogBinding {

    private final TextView titleText;
    private final TextView messageText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final View closeImage;
    private long mDirtyFlags = -1L;

    public SubpackRewardDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SubpackRewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots, one per text field; the dialog itself is never registered.
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.cancelButton = (TextView) bindings[3];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[4];
        this.confirmButton.setTag(null);
        this.closeImage = (View) bindings[5];
        this.closeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 0x4 already forces every binding, so earlier bits add
            // nothing.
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
            setViewModel((RewardDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RewardDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All four fields share bit 0x2, which is enough since every pass sets all four texts;
        // other property ids return false.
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
            // Snapshot and clear under the lock, so a text change during binding sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardDialog viewModel = mViewModel;
        ObservableField<String> title = viewModel != null ? viewModel.title : null;
        ObservableField<String> message = viewModel != null ? viewModel.message : null;
        ObservableField<String> cancelText = viewModel != null ? viewModel.cancelText : null;
        ObservableField<String> confirmText = viewModel != null ? viewModel.confirmText : null;
        // Registered on every pass so the listeners follow the current dialog's fields, such as a
        // new title field after setViewModel swaps the dialog.
        updateRegistration(0, title);
        updateRegistration(1, message);
        updateRegistration(2, cancelText);
        updateRegistration(3, confirmText);
        TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        TextViewBindingAdapter.setText(this.messageText, message != null ? message.get() : null);
        TextViewBindingAdapter.setText(this.cancelButton, cancelText != null ? cancelText.get() : null);
        TextViewBindingAdapter.setText(this.confirmButton, confirmText != null ? confirmText.get() : null);
        // Example: confirmText.set("OK") notifies field 3, giving bits 0x2; the texts above are
        // rebound, and 0x2 & 0x5 = 0 skips the three click commands.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
            ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
            ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        }
    }
}
