/*
 * Binds an authentication dialog with two text fields and two buttons to an AuthenticationDialog
 * object used as the view model. Text changes in the name and card-id fields go to nameCommand and
 * cardIdCommand, and the cancel and confirm buttons run cancelCommand and confirmCommand. No
 * observable field is read, so a rebind happens only after the constructor or setViewModel. Each
 * pass reattaches all four handlers from the current view model.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.AuthenticationDialog;

public class DialogAuthenticationBinding extends AuthenticationBinding {

    private final EditText nameEdit;
    private final EditText cardIdEdit;
    private final Button cancelButton;
    private final Button confirmButton;
    /**
     * Begins as all ones and is reset to 0x2 by invalidateAll in the constructor; setViewModel
     * adds 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        // There are five tagged views: the container at index 0, then the name field, card-id
        // field, cancel button and confirm button, in the order the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogAuthenticationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches an executeBindings that never calls
        // updateRegistration.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.cardIdEdit = (EditText) bindings[2];
        this.cardIdEdit.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[4];
        this.confirmButton.setTag(null);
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
        // Accepts the view model only under BR.AuthenticationDialog; any other id returns false
        // and leaves the binding unchanged.
        if (BR.AuthenticationDialog == variableId) {
            setViewModel((AuthenticationDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AuthenticationDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AuthenticationDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered and so no field change can require a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so that a setViewModel call racing this pass still leaves a pending
            // flag behind.
            mDirtyFlags = 0;
        }
        AuthenticationDialog viewModel = mViewModel;
        // Each field is handed only its own command, with the adapter's other two arguments null.
        // A null view model yields null commands for all four views.
        EditTextBindingAdapters.addTextChangedListener(this.nameEdit, null, null, viewModel != null ? viewModel.nameCommand : null);
        EditTextBindingAdapters.addTextChangedListener(this.cardIdEdit, null, null, viewModel != null ? viewModel.cardIdCommand : null);
        ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
        ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
    }
}
