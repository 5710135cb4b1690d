/*
 * Shows a WallowDialog's observable content text and wires its cancel and confirm commands to two
 * buttons. Setting the model flags bit 0x2 and asks for a rebind. executeBindings reads content
 * through read, which registers it, so a later change in that field comes back through
 * onFieldChange as bit 0x1 and only the text is refreshed. The commands are read as plain fields
 * and are rebound only when the model is replaced or invalidateAll runs.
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
import com.lanlalin.indiegame.view.dialog.WallowDialog;

/**
 * Binds the content text and the cancel and confirm buttons of a WallowDialog. Local field 0 is
 * content with dirty bit 0x1; 0x2 is the view model, 0x4 invalidateAll.
 */
public class DialogWallowBinding extends WallowDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final Button confirmButton;
    /**
     * Every bit set until the constructor's invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogWallowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogWallowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the content observable.
        super(bindingComponent, root, 1);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.cancelButton = (Button) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.WallowDialog == variableId) {
            setViewModel((WallowDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WallowDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.WallowDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only local id 0 is ever registered, giving bit 0x1; a property id other than 0 is
            // ignored and returns false.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registering before get means that replacing the model moves the listener from the old
     * content field to the new one; a null field clears the registration and reads as null.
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
        WallowDialog viewModel = mViewModel;
        // 0x7 is content 0x1 plus model 0x2 plus invalidateAll 0x4. For instance, content.set(...)
        // sets 0x1, which matches this mask but not 0x6, so the buttons are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentText,
                    read(0, viewModel != null ? viewModel.content : null));
        }
        // The commands come from plain fields, so a null model leaves both buttons bound to null.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.clickCommand(this.cancelButton,
                    viewModel != null ? viewModel.cancelCommand : null, false);
            ViewBindingAdapters.clickCommand(this.confirmButton,
                    viewModel != null ? viewModel.confirmCommand : null, false);
        }
    }
}
