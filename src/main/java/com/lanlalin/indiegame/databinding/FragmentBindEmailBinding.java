/*
 * Drives the email binding screen from a BindEmailViewModel. Three observables are read through
 * read, which registers each under its local id. A change then calls onFieldChange, sets that
 * field's bit and triggers a rebind that touches only the views depending on it. Replacing the
 * model or calling invalidateAll sets a bit that is included in every mask, so all views, text
 * listeners and click commands are rebound together.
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
import com.lanlalin.indiegame.bindemail.BindEmailViewModel;

/**
 * Binds a BindEmailViewModel: without a bound email the email and code fields with the send and
 * bind buttons show, with one only the unbind button. Local fields 0-2 are hasBoundEmail,
 * canSendCode and sendCodeText with dirty bits 0x1-0x4; 0x8 is the view model, 0x10 invalidateAll.
 */
public class FragmentBindEmailBinding extends BindEmailBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final LinearLayout bindLayout;
    @NonNull
    private final EditText emailEdit;
    @NonNull
    private final EditText codeEdit;
    @NonNull
    private final Button sendCodeButton;
    @NonNull
    private final Button bindButton;
    @NonNull
    private final Button unbindButton;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentBindEmailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, from the root through the unbind button; no views are placed by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentBindEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: hasBoundEmail, canSendCode and sendCodeText.
        super(bindingComponent, root, 3);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.bindLayout = (LinearLayout) bindings[1];
        this.bindLayout.setTag(null);
        this.emailEdit = (EditText) bindings[2];
        this.emailEdit.setTag(null);
        this.codeEdit = (EditText) bindings[3];
        this.codeEdit.setTag(null);
        this.sendCodeButton = (Button) bindings[4];
        this.sendCodeButton.setTag(null);
        this.bindButton = (Button) bindings[5];
        this.bindButton.setTag(null);
        this.unbindButton = (Button) bindings[6];
        this.unbindButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (BR.BindEmailViewModel == variableId) {
            setViewModel((BindEmailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BindEmailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.BindEmailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local ids 0-2 become bits 0x1, 0x2 and 0x4, clear of the model bit 0x8 and the
            // invalidateAll bit 0x10.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registers the current observable before reading, so after a model swap only the new model's
     * fields trigger rebinds; a null field unregisters the slot and yields null.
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
        BindEmailViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x19L) != 0) {
            // A null model or field unboxes to false, so the default is the not-bound state: the
            // bind form is shown and the unbind button is gone.
            boolean bound = safeUnbox(read(0, viewModel != null ? viewModel.hasBoundEmail : null));
            // Both visibilities come from the same boolean and are opposite, so exactly one of the
            // bind form and the unbind button is on screen.
            this.bindLayout.setVisibility(bound ? View.GONE : View.VISIBLE);
            this.unbindButton.setVisibility(bound ? View.VISIBLE : View.GONE);
        }
        // 0x1a is canSendCode 0x2 plus model 0x8 plus invalidateAll 0x10. For example,
        // canSendCode.set(false) sets 0x2, only this block matches, and the send button is
        // disabled while its text and listeners stay as they are.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.sendCodeButton.setEnabled(safeUnbox(read(1,
                    viewModel != null ? viewModel.canSendCode : null)));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The same button takes its enabled state and its label from two separate observables,
            // so a label change does not re-enable it.
            TextViewBindingAdapter.setText(this.sendCodeButton,
                    read(2, viewModel != null ? viewModel.sendCodeText : null));
        }
        // Listeners and commands are plain fields, not registered observables, so they are rebound
        // only when the model is replaced or invalidateAll runs.
        if ((dirtyFlags & 0x18L) != 0) {
            EditTextBindingAdapters.addTextChangedListener(this.emailEdit,
                    null, null, viewModel != null ? viewModel.emailChanged : null);
            EditTextBindingAdapters.addTextChangedListener(this.codeEdit,
                    null, null, viewModel != null ? viewModel.verifyCodeChanged : null);
            ViewBindingAdapters.clickCommand(this.sendCodeButton,
                    viewModel != null ? viewModel.sendCodeCommand : null, false);
            ViewBindingAdapters.clickCommand(this.bindButton,
                    viewModel != null ? viewModel.bindCommand : null, false);
            ViewBindingAdapters.clickCommand(this.unbindButton,
                    viewModel != null ? viewModel.unbindCommand : null, false);
        }
    }
}
