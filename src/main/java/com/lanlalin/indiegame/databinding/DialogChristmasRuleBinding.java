/*
 * Connects a ChristmasRuleDialog view model to a layout of a root, a title text, a content text
 * and a close button. The texts take the model's title and content, and the button runs its
 * closeCommand. The model is kept in the mViewModel field inherited from ChristmasRuleBinding.
 * setViewModel and setVariable set it and request a rebind, and executeBindings then copies all
 * three values whatever flags are pending. A null model clears both texts and removes the button's
 * command.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.christmas.dialog.ChristmasRuleDialog;

public class DialogChristmasRuleBinding extends ChristmasRuleBinding {

    private final TextView titleText;
    private final TextView contentText;
    private final Button closeButton;
    /**
     * Bit 0x1 marks a new view model and 0x2 marks invalidateAll. The value -1 keeps a bind
     * pending until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogChristmasRuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogChristmasRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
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
        // Only the ChristmasRuleDialog id is accepted; any other id returns false so the caller
        // knows no view here uses it. A value of the wrong type fails the cast.
        if (BR.ChristmasRuleDialog == variableId) {
            setViewModel((ChristmasRuleDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChristmasRuleDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChristmasRuleDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ChristmasRuleDialog viewModel = mViewModel;
        // title and content are read as plain fields, so later changes to them appear only after
        // the next setViewModel or invalidateAll.
        TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.title : null);
        TextViewBindingAdapter.setText(this.contentText, viewModel != null ? viewModel.content : null);
        ViewBindingAdapters.clickCommand(this.closeButton, viewModel != null ? viewModel.closeCommand : null, false);
    }
}
