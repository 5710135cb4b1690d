/*
 * Keeps a two-button dialog's views in step with the observable fields of a TwoButtonDialog view
 * model. setViewModel stores the model and flags it. executeBindings then reads each observable
 * through read, which also registers it, so a later change calls onFieldChange, sets that field's
 * dirty bit and requests a rebind. Each view block checks its own bit plus the model and
 * invalidateAll bits, so a single field change rewrites only its view. The three click commands
 * are refreshed only when the model is replaced or everything is invalidated.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.TwoButtonDialog;

/**
 * Binds a TwoButtonDialog: title, message, the checked box and the cancel, confirm and close
 * buttons. Local fields 0-4 are title, message, cancelText, confirmText and checked with dirty
 * bits 0x1-0x10; 0x20 is the view model, 0x40 invalidateAll.
 */
public class DialogTwoButtonBinding extends TwoButtonDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final Button confirmButton;
    @NonNull
    private final Button closeButton;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public DialogTwoButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per view from the root to the close button, with no views placed by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DialogTwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observable that executeBindings reads.
        super(bindingComponent, root, 5);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.cancelButton = (Button) bindings[4];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[5];
        this.confirmButton.setTag(null);
        this.closeButton = (Button) bindings[6];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        if (BR.TwoButtonDialog == variableId) {
            setViewModel((TwoButtonDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TwoButtonDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.TwoButtonDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local ids 0-4 shift to bits 0x1-0x10, below the model bit 0x20, so a field change
            // never looks like a model change. Only field id 0 marks a bit; any other property id
            // returns false.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registers the field under its local id before reading it, so swapping the model drops the
     * old field's listener and watches the new one. A null field unregisters the slot and reads as
     * null.
     */
    private <T> T read(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TwoButtonDialog viewModel = mViewModel;
        // 0x61 is the title bit 0x1 plus the model bit 0x20 and the invalidateAll bit 0x40. For
        // example, title.set(...) makes onFieldChange(0, ...) set 0x1, and on the next pass only
        // this block matches.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, read(0, viewModel != null ? viewModel.title : null));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.messageText,
                    read(1, viewModel != null ? viewModel.message : null));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton,
                    read(2, viewModel != null ? viewModel.cancelText : null));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton,
                    read(3, viewModel != null ? viewModel.confirmText : null));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // safeUnbox turns a null Boolean, from a missing model or field, into false, so the
            // box ends up unchecked.
            this.checkBox.setChecked(safeUnbox(read(4, viewModel != null ? viewModel.checked : null)));
        }
        // The commands are plain fields with no registration, so only 0x20 or 0x40 refreshes them;
        // a null model binds null commands.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.clickCommand(this.cancelButton,
                    viewModel != null ? viewModel.cancelCommand : null, false);
            ViewBindingAdapters.clickCommand(this.confirmButton,
                    viewModel != null ? viewModel.confirmCommand : null, false);
            ViewBindingAdapters.clickCommand(this.closeButton,
                    viewModel != null ? viewModel.closeCommand : null, false);
        }
    }
}
