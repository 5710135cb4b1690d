/*
 * Binds an AboutDialog's three observable strings to the game-code, version and about text views,
 * and its close command to the close button. setDialog stores the dialog, sets bit 0x1 and
 * requests a rebind; executeBindings then reads each field, registers it under slots 0 to 2 so
 * later value changes reach onFieldChange, and copies the current values into the views. Any
 * change to a registered field marks the binding dirty again and leads to another pass.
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
import com.lanlalin.indiegame.view.dialog.about.AboutDialog;

public class DialogAboutBinding2 extends DialogAboutBinding {

    private final Button closeButton;
    private final TextView gameCodeText;
    private final TextView versionText;
    private final TextView aboutText;
    private long mDirtyFlags = -1L;

    public DialogAboutBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: the root at index 0 and the four bound views at 1 to 4, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogAboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observable registered in executeBindings under ids 0, 1 and
        // 2; registration ids must stay below this count.
        super(bindingComponent, root, 3);
        ((View) bindings[0]).setTag(null);
        this.closeButton = (Button) bindings[1];
        this.closeButton.setTag(null);
        this.gameCodeText = (TextView) bindings[2];
        this.gameCodeText.setTag(null);
        this.versionText = (TextView) bindings[3];
        this.versionText.setTag(null);
        this.aboutText = (TextView) bindings[4];
        this.aboutText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until executeBindings resets the word to
            // zero.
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
        // Only BR.AboutDialong is accepted; any other id returns false so the caller knows this
        // layout does not use that variable.
        if (BR.AboutDialong == variableId) {
            setDialog((AboutDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(AboutDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AboutDialong);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports a new value as BR._all, so a text change sets bit 0x1, and
        // returning true tells the base class to schedule a rebind; other field ids are ignored.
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
            // Flags are cleared before the fields are read, so a change arriving mid-pass sets a
            // new bit and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        AboutDialog dialog = mDialog;
        ObservableField<String> gameCode = dialog != null ? dialog.gameCode : null;
        // Registering on every pass moves the listener when the dialog is swapped; with a null
        // dialog the field is null and the old listener in slot 0 is removed.
        updateRegistration(0, gameCode);
        ObservableField<String> version = dialog != null ? dialog.versionText : null;
        updateRegistration(1, version);
        ObservableField<String> about = dialog != null ? dialog.aboutText : null;
        updateRegistration(2, about);
        ViewBindingAdapters.clickCommand(this.closeButton, dialog != null ? dialog.closeCommand : null, false);
        // With a null dialog every text view receives null text and the close button a null
        // command, so rebinding after clearing the dialog empties the views.
        TextViewBindingAdapter.setText(this.gameCodeText, gameCode != null ? gameCode.get() : null);
        TextViewBindingAdapter.setText(this.versionText, version != null ? version.get() : null);
        TextViewBindingAdapter.setText(this.aboutText, about != null ? about.get() : null);
    }
}
