/*
 * Binds an AgreementDialog's protocolText observable to a text view and its agree command to a
 * button. setViewModel sets bit 0x1 and requests a rebind; executeBindings registers the protocol
 * field in slot 0, so a later text change marks the binding dirty through onFieldChange and the
 * next pass copies the new string into the view.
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
import com.lanlalin.indiegame.view.dialog.AgreementDialog;

public class DialogAgreementBinding extends AgreementBinding {

    private final TextView protocolText;
    private final Button agreeButton;
    private long mDirtyFlags = -1L;

    public DialogAgreementBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, protocol text view and agree button at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single updateRegistration call for protocolText.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.protocolText = (TextView) bindings[1];
        this.protocolText.setTag(null);
        this.agreeButton = (Button) bindings[2];
        this.agreeButton.setTag(null);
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
        // Any id other than BR.AgreementDialog returns false, letting the caller tell that this
        // layout has no such variable.
        if (BR.AgreementDialog == variableId) {
            setViewModel((AgreementDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AgreementDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AgreementDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from protocolText arrive as BR._all; they set bit 0x1, and returning true makes
        // the base class schedule a rebind.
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
        AgreementDialog viewModel = mViewModel;
        ObservableField<String> protocol = viewModel != null ? viewModel.protocolText : null;
        // Registration runs on every pass, so a swapped or cleared dialog moves or drops the
        // listener; the text is read after registering, so the view shows the value current at
        // bind time.
        updateRegistration(0, protocol);
        TextViewBindingAdapter.setText(this.protocolText, protocol != null ? protocol.get() : null);
        ViewBindingAdapters.clickCommand(this.agreeButton, viewModel != null ? viewModel.agreeCommand : null, false);
    }
}
