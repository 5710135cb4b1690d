/*
 * Keeps a simple confirmation dialog in step with a OneButtonDialog. title, message and buttonText
 * are observed fields, and each one refreshes only its own view when it changes. confirmCommand is
 * attached only when the view model is set or the binding is invalidated. The confirm button gets
 * both its label and its click handler from the view model.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.OneButtonDialog;

/**
 * Binds the title, message and button of a OneButtonDialog. Local fields 0-2 are title, message
 * and buttonText with dirty bits 0x1-0x4; 0x8 is the view model, 0x10 invalidateAll.
 */
public class DialogOneButtonBinding extends OneButtonDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final Button confirmButton;
    /**
     * Overwritten to 0x10 by invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    public DialogOneButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are gathered: the root, the title, the message and the confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogOneButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each of the three text fields.
        super(bindingComponent, root, 3);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Queues the first pass, which fills every text and attaches the command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x10 is in every executeBindings mask.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects any other variable id with false.
        if (BR.OneButtonDialog == variableId) {
            setViewModel((OneButtonDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OneButtonDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.OneButtonDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the whole-value notice, dirties a slot.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets 0x1 for title, slot 1 sets 0x2 for message and slot 2 sets 0x4 for
            // buttonText.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        // Registration replaces the slot's previous field, so switching view models stops updates
        // from the old one.
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step keeps bits raised during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OneButtonDialog viewModel = mViewModel;
        // Example: message.set(...) raises 0x2, which matches only 0x1a, so the title and the
        // button label are left as they are.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, read(0, viewModel != null ? viewModel.title : null));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.messageText,
                    read(1, viewModel != null ? viewModel.message : null));
        }
        // The button label uses mask 0x1c, while its click handler below uses 0x18, so a label
        // change does not attach the handler again.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton,
                    read(2, viewModel != null ? viewModel.buttonText : null));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.clickCommand(this.confirmButton,
                    viewModel != null ? viewModel.confirmCommand : null, false);
        }
    }
}
