/*
 * Binds an AdsTurntableDialog to its layout: the close image and spin button receive the dialog's
 * commands, and the spinEnabled observable controls whether the spin button is enabled. setDialog
 * sets bit 0x1 and requests a rebind, while spinEnabled is registered in slot 0, so each change to
 * it triggers a fresh pass that re-applies the enabled state. The recyclerView is only mapped and
 * exposed, not bound here.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.adsturntable.AdsTurntableDialog;

public class DialogAdsTurntableBinding2 extends DialogAdsTurntableBinding {

    private final ImageView closeImage;
    private final Button spinButton;
    private long mDirtyFlags = -1L;

    public DialogAdsTurntableBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, recyclerView, close image and spin button at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogAdsTurntableBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for spinEnabled; the recyclerView is passed up for the base class's
        // final field.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.closeImage = (ImageView) bindings[2];
        this.closeImage.setTag(null);
        this.spinButton = (Button) bindings[3];
        this.spinButton.setTag(null);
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
        if (BR.AdsTurntableDialog == variableId) {
            setDialog((AdsTurntableDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(AdsTurntableDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AdsTurntableDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A spinEnabled set arrives as BR._all, which sets bit 0x1 and asks the base class to
        // rebind.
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
        AdsTurntableDialog dialog = mDialog;
        ObservableField<Boolean> spinEnabled = dialog != null ? dialog.spinEnabled : null;
        updateRegistration(0, spinEnabled);
        ViewBindingAdapters.clickCommand(this.closeImage, dialog != null ? dialog.closeCommand : null, false);
        ViewBindingAdapters.clickCommand(this.spinButton, dialog != null ? dialog.spinCommand : null, false);
        // safeUnbox turns a null Boolean into false, so with no dialog, a null spinEnabled field
        // or a field holding null, the button is disabled; only an explicit true enables it.
        this.spinButton.setEnabled(safeUnbox(spinEnabled != null ? spinEnabled.get() : null));
    }
}
