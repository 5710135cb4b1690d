/*
 * Binds a chest dialog that shows a message with cancel and confirm buttons to
 * ChestUpdateVipDialog. The view model is accepted under the variable id BR.ChestTransformDialog,
 * and the same id is used to notify of the change. executeBindings registers the observable
 * message in slot 0, shows its value and attaches cancelCommand and confirmCommand. Later changes
 * to message set bit 0x1 and trigger another pass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.ChestUpdateVipDialog;

public class DialogChestUpdateVipBinding extends ChestUpdateVipBinding {

    private final TextView messageText;
    private final Button cancelButton;
    private final Button confirmButton;
    private long mDirtyFlags = -1L;

    public DialogChestUpdateVipBinding(DataBindingComponent bindingComponent, View root) {
        // There are four tagged views: the container, the message text, the cancel button and the
        // confirm button, at indices 0 to 3; the casts below depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogChestUpdateVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for message.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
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
        // Only BR.ChestTransformDialog selects this binding's view model; a caller passing any
        // other id gets false and no change.
        if (BR.ChestTransformDialog == variableId) {
            setViewModel((ChestUpdateVipDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChestUpdateVipDialog viewModel) {
        // The reference is stored before the flag and the rebind request, so the pass that follows
        // reads the new view model. The flag update is synchronized because executeBindings clears
        // the same field.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChestTransformDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ChestUpdateVipDialog viewModel = mViewModel;
        ObservableField<String> message = viewModel != null ? viewModel.message : null;
        // Registering moves the listener to the current message field; with a null view model,
        // slot 0 is emptied.
        updateRegistration(0, message);
        // A null view model or a null message passes null to setText, which leaves the text empty.
        TextViewBindingAdapter.setText(this.messageText, message != null ? message.get() : null);
        ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
        ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
    }
}
