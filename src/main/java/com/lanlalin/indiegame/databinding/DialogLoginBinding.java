/*
 * Connects the login dialog's two text fields and seven buttons to a LoginDialog view model.
 * accountField and passwordField are observed through read, so setting either one rewrites only
 * its own EditText on the next pass. Edits typed by the user go the other way, through the
 * text-change commands taken from the view model. Those listeners and all click commands are
 * attached only when the view model is set or everything is invalidated. setViewModel and
 * onFieldChange set dirty bits under the lock on this, and executeBindings consumes them once.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.login.LoginDialog;

/**
 * Binds a LoginDialog: the account and password fields show accountField and passwordField and
 * report edits through uidCommand and passwordCommand; the buttons run the login, register, email,
 * forget-password, close and clear commands. Local fields 0-1 are accountField and passwordField
 * with dirty bits 0x1-0x2; 0x4 is the view model, 0x8 invalidateAll.
 */
public class DialogLoginBinding extends LoginDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final EditText accountEdit;
    @NonNull
    private final EditText passwordEdit;
    @NonNull
    private final Button loginButton;
    @NonNull
    private final Button registerButton;
    @NonNull
    private final Button emailButton;
    @NonNull
    private final Button forgetPasswordButton;
    @NonNull
    private final Button closeButton;
    @NonNull
    private final Button clearAccountButton;
    @NonNull
    private final Button clearPasswordButton;
    /**
     * All ones until the constructor narrows it to 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogLoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten tagged views, namely the root, two edits and seven buttons, are collected into
        // bindings by binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private DialogLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for accountField and passwordField.
        super(bindingComponent, root, 2);
        this.root = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been found.
        this.root.setTag(null);
        this.accountEdit = (EditText) bindings[1];
        this.accountEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        this.registerButton = (Button) bindings[4];
        this.registerButton.setTag(null);
        this.emailButton = (Button) bindings[5];
        this.emailButton.setTag(null);
        this.forgetPasswordButton = (Button) bindings[6];
        this.forgetPasswordButton.setTag(null);
        this.closeButton = (Button) bindings[7];
        this.closeButton.setTag(null);
        this.clearAccountButton = (Button) bindings[8];
        this.clearAccountButton.setTag(null);
        this.clearPasswordButton = (Button) bindings[9];
        this.clearPasswordButton.setTag(null);
        setRootTag(root);
        // This first invalidateAll queues a pass that fills every view and attaches every command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask of executeBindings, so this bit alone rebinds everything.
            mDirtyFlags = 0x8L;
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
        // Declines any variable other than BR.LoginDialog.
        if (BR.LoginDialog == variableId) {
            setViewModel((LoginDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the binding hear of the new variable before the pass is scheduled.
        notifyPropertyChanged(BR.LoginDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole-value notice; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to 0x1 (accountField) and slot 1 to 0x2 (passwordField).
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
        // Also resubscribes the slot to the field of the current view model, or clears the slot
        // when the field is null.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together under the lock lets changes made during the
            // pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginDialog viewModel = mViewModel;
        // Example: passwordField.set(...) raises 0x2, which matches 0xe but not 0xd, so the
        // password text is replaced while the account text stays untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.accountEdit,
                    read(0, viewModel != null ? viewModel.accountField : null));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit,
                    read(1, viewModel != null ? viewModel.passwordField : null));
        }
        // The text listeners and the seven click commands depend only on the view model reference,
        // so mask 0xc (view model or invalidate) covers them; with a null view model each one
        // receives a null command.
        if ((dirtyFlags & 0xcL) != 0) {
            EditTextBindingAdapters.addTextChangedListener(this.accountEdit,
                    null, null, viewModel != null ? viewModel.uidCommand : null);
            EditTextBindingAdapters.addTextChangedListener(this.passwordEdit,
                    null, null, viewModel != null ? viewModel.passwordCommand : null);
            ViewBindingAdapters.clickCommand(this.loginButton,
                    viewModel != null ? viewModel.loginCommand : null, false);
            ViewBindingAdapters.clickCommand(this.registerButton,
                    viewModel != null ? viewModel.registerCommand : null, false);
            ViewBindingAdapters.clickCommand(this.emailButton,
                    viewModel != null ? viewModel.emailCommand : null, false);
            ViewBindingAdapters.clickCommand(this.forgetPasswordButton,
                    viewModel != null ? viewModel.forgetPasswordCommand : null, false);
            ViewBindingAdapters.clickCommand(this.closeButton,
                    viewModel != null ? viewModel.closeCommand : null, false);
            ViewBindingAdapters.clickCommand(this.clearAccountButton,
                    viewModel != null ? viewModel.clearAccountCommand : null, false);
            ViewBindingAdapters.clickCommand(this.clearPasswordButton,
                    viewModel != null ? viewModel.clearPasswordCommand : null, false);
        }
    }
}
