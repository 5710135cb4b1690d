/*
 * Attaches a RegisterDialog's commands to its two password fields and two buttons. Besides the
 * tagged views, the tvTitle view is found by its id and handed to the superclass constructor. No
 * field is observed, so a pass runs only after setViewModel or invalidateAll.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.dialog.register.RegisterDialog;

/**
 * Binds the password fields and the confirm and close buttons of a RegisterDialog; the dialog sets
 * tvTitle itself. Dirty bit 0x1 is the view model, 0x2 invalidateAll.
 */
public class DialogRegisterBinding extends RegisterDialogBinding {

    /**
     * Maps view ids to binding indexes for views that mapBindings must find by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvTitle goes to index 5, just past the five tagged views at 0 to 4.
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final EditText passwordEdit;
    @NonNull
    private final EditText confirmPasswordEdit;
    @NonNull
    private final Button confirmButton;
    @NonNull
    private final Button closeButton;
    private long mDirtyFlags = -1L;

    public DialogRegisterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the tagged indexes 0 to 4 plus tvTitle at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; the tvTitle view from index 5 is passed on to the superclass.
        super(bindingComponent, root, 0,
                (TextView) bindings[5]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.passwordEdit = (EditText) bindings[1];
        this.passwordEdit.setTag(null);
        this.confirmPasswordEdit = (EditText) bindings[2];
        this.confirmPasswordEdit.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.closeButton = (Button) bindings[4];
        this.closeButton.setTag(null);
        setRootTag(root);
        // Queues the first pass, which attaches all listeners and commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the only mask, 0x3, so this bit rebinds every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.RegisterDialog is handled; any other id returns false.
        if (BR.RegisterDialog == variableId) {
            setViewModel((RegisterDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RegisterDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.RegisterDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits set while this pass runs are kept for the next one, because the copy and the
            // clear happen in one locked step.
            mDirtyFlags = 0;
        }
        RegisterDialog viewModel = mViewModel;
        // Either bit rebinds all four views, taking both text-change commands and both click
        // commands from the view model; with a null view model every command is null.
        if ((dirtyFlags & 0x3L) != 0) {
            EditTextBindingAdapters.addTextChangedListener(this.passwordEdit,
                    null, null, viewModel != null ? viewModel.passwordCommand : null);
            EditTextBindingAdapters.addTextChangedListener(this.confirmPasswordEdit,
                    null, null, viewModel != null ? viewModel.confirmPasswordCommand : null);
            ViewBindingAdapters.clickCommand(this.confirmButton,
                    viewModel != null ? viewModel.confirmCommand : null, false);
            ViewBindingAdapters.clickCommand(this.closeButton,
                    viewModel != null ? viewModel.closeCommand : null, false);
        }
    }
}
