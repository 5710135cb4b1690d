/*
 * Drives the password screen from a SetPasswordViewModel, with one observed field, hasPassword,
 * deciding the status text, the button label and whether both password inputs are shown. Click and
 * text-change commands are wired in a separate step that runs only when the view model is set or
 * everything is invalidated, so a hasPassword change updates texts and visibility without
 * re-adding listeners.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.helper.ResourceDrawables;
import com.lanlalin.indiegame.ui.fragment.setpassword.SetPasswordViewModel;

/**
 * Binds a SetPasswordViewModel: the status text, the set/change button and the old/new password
 * fields (shown only with a password) follow hasPassword.
 * Local field 0 is hasPassword with dirty bit 0x1; 0x2 is the view model, 0x4 invalidateAll.
 */
public class FragmentSetPasswordBinding extends ViewDataBinding {

    @NonNull
    private final TextView statusText;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final EditText oldPasswordEdit;
    @NonNull
    private final EditText newPasswordEdit;
    private SetPasswordViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentSetPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, hasPassword, registered as id 0 in executeBindings.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.oldPasswordEdit = (EditText) bindings[3];
        this.oldPasswordEdit.setTag(null);
        this.newPasswordEdit = (EditText) bindings[4];
        this.newPasswordEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x7 and the 0x6 masks, so a full invalidation runs both
            // steps.
            mDirtyFlags = 0x4L;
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
        if (BR.setPasswordViewModel == variableId) {
            setViewModel((SetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SetPasswordViewModel viewModel) {
        // Stored outside the lock; the 0x2 bit is what makes executeBindings pick up the new view
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.setPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is what ObservableField.set notifies, so only whole-value changes set a bit;
        // 1L << 0 gives 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPasswordViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> hasPassword = viewModel != null ? viewModel.hasPassword : null;
            // Registering inside the 0x7 step is enough, since a new view model sets 0x2 and
            // reaches it; a null field unregisters id 0.
            updateRegistration(0, hasPassword);
            // A null view model or an unset value unboxes to false, so the no-password texts show
            // and both inputs are hidden.
            boolean has = safeUnbox(hasPassword != null ? hasPassword.get() : null);
            TextViewBindingAdapter.setText(this.statusText, ResourceDrawables.getSafePasswordText(has));
            TextViewBindingAdapter.setText(this.actionButton, ResourceDrawables.getPasswordActionText(has));
            this.oldPasswordEdit.setVisibility(has ? View.VISIBLE : View.GONE);
            this.newPasswordEdit.setVisibility(has ? View.VISIBLE : View.GONE);
        }
        // Example: hasPassword flips, giving 0x1; 0x1 & 0x6 is 0, so the command and listener
        // bindings are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.clickCommand(this.actionButton,
                    viewModel != null ? viewModel.setPasswordCommand : null, false);
            EditTextBindingAdapters.addTextChangedListener(this.oldPasswordEdit,
                    null, null, viewModel != null ? viewModel.oldPasswordCommand : null);
            EditTextBindingAdapters.addTextChangedListener(this.newPasswordEdit,
                    null, null, viewModel != null ? viewModel.newPasswordCommand : null);
        }
    }
}
