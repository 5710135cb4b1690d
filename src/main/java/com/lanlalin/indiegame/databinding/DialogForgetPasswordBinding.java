/*
 * Connects a ForgetPasswordDialog view model, stored in the mViewModel field inherited from
 * ForgetPasswordDialogBinding, to an email field and two buttons. The email EditText reports edits
 * through the model's emailCommand, and the submit and cancel buttons run submitCommand and
 * cancelCommand. No field is observed. The only triggers are setViewModel, setVariable and
 * invalidateAll, each of which marks a bit and requests a rebind that executeBindings then carries
 * out.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.forgetpassword.ForgetPasswordDialog;

/**
 * Binds the email field and the submit and cancel buttons of a ForgetPasswordDialog. Dirty bit 0x1
 * is the view model, 0x2 invalidateAll.
 */
public class DialogForgetPasswordBinding extends ForgetPasswordDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final EditText emailEdit;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final Button cancelButton;
    private long mDirtyFlags = -1L;

    public DialogForgetPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, indices 0 to 3: the root, the email field and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.emailEdit = (EditText) bindings[1];
        this.emailEdit.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.ForgetPasswordDialog == variableId) {
            setViewModel((ForgetPasswordDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ForgetPasswordDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ForgetPasswordDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a request arriving during the bind sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordDialog viewModel = mViewModel;
        // 0x3 covers both possible bits, so any pending rebind rewires all three views. With a
        // null model, each adapter receives a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            // The two null arguments are passed unchanged; only the last argument carries the
            // model's handler.
            EditTextBindingAdapters.addTextChangedListener(this.emailEdit,
                    null, null, viewModel != null ? viewModel.emailCommand : null);
            ViewBindingAdapters.clickCommand(this.submitButton,
                    viewModel != null ? viewModel.submitCommand : null, false);
            ViewBindingAdapters.clickCommand(this.cancelButton,
                    viewModel != null ? viewModel.cancelCommand : null, false);
        }
    }
}
