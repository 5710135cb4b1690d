/*
 * Binds a two-button chest dialog to ChestTwoButtonDialog, whose reference lives in the superclass
 * field mDialog. The superclass receives the confirm button and the title text. The message field
 * fills the title, button runs confirmCommand and cancelButton runs cancelCommand. A new view
 * model or a change to message marks the binding dirty, and executeBindings redraws all three
 * views.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.ChestTwoButtonDialog;

public class DialogChestTwoButtonBinding extends ChestTwoButtonBinding {

    private final Button cancelButton;
    private long mDirtyFlags = -1L;

    public DialogChestTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        // There are four tagged views: the container, the confirm button, the title text and the
        // cancel button, at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogChestTwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 and 2 go to the superclass, which exposes them as button and titleText; only
        // the cancel button is held here.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // These tags are cleared after super returns, because that is where the superclass assigns
        // button and titleText.
        this.button.setTag(null);
        this.titleText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.ChestTwoButtonDialog == variableId) {
            setViewModel((ChestTwoButtonDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChestTwoButtonDialog viewModel) {
        // This class stores the view model in mDialog rather than mViewModel, and executeBindings
        // reads it back from that same field.
        this.mDialog = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChestTwoButtonDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // message is the only registered field, so only its BR._all change lands here and sets
        // 0x1.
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
        ChestTwoButtonDialog viewModel = mDialog;
        ObservableField<String> message = viewModel != null ? viewModel.message : null;
        // Slot 0 follows whichever message field the current view model holds, and a null view
        // model clears it.
        updateRegistration(0, message);
        // The title view shows message, since there is no separate title field; a null view model
        // or value empties it.
        TextViewBindingAdapter.setText(this.titleText, message != null ? message.get() : null);
        ViewBindingAdapters.clickCommand(this.button, viewModel != null ? viewModel.confirmCommand : null, false);
        // A null view model gives both buttons a null command.
        ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
    }
}
