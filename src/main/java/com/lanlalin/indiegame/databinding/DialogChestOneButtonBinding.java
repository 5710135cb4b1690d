/*
 * Binds a one-button chest dialog to ChestOneButtonDialog: the content text follows the observable
 * content field, and the confirm button runs confirmCommand. setViewModel and changes to content
 * set the dirty flags and request a rebind. executeBindings then clears the flags, registers
 * content again in slot 0 and rewrites both views.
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
import com.lanlalin.indiegame.view.dialog.ChestOneButtonDialog;

public class DialogChestOneButtonBinding extends ChestOneButtonBinding {

    private final TextView contentText;
    private final Button confirmButton;
    /**
     * Until the constructor's invalidateAll runs this is -1L, every bit set; after that, 0x2 means
     * a full rebind is pending and 0x1 a view-model or content change.
     */
    private long mDirtyFlags = -1L;

    public DialogChestOneButtonBinding(DataBindingComponent bindingComponent, View root) {
        // There are three tagged views: the container, the content text and the confirm button, at
        // indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogChestOneButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which content uses in executeBindings.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.confirmButton = (Button) bindings[2];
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
        // Any id other than BR.ChestOneButtonDialog returns false and leaves mViewModel unchanged.
        if (BR.ChestOneButtonDialog == variableId) {
            setViewModel((ChestOneButtonDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChestOneButtonDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChestOneButtonDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 0x1 is set only for a BR._all change, the id that a newly set ObservableField value
        // arrives with. Other ids are ignored and return false.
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
            // Resetting before reading means a content change during the pass marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        ChestOneButtonDialog viewModel = mViewModel;
        ObservableField<String> content = viewModel != null ? viewModel.content : null;
        // Registering on every pass moves the listener from a previous view model's content to the
        // current one. With a null view model the slot is cleared.
        updateRegistration(0, content);
        // A null field or a null value passes null to setText, which leaves the text empty.
        TextViewBindingAdapter.setText(this.contentText, content != null ? content.get() : null);
        // The command is read from the view model on each pass, so a new view model rebinds the
        // click as well.
        ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
    }
}
