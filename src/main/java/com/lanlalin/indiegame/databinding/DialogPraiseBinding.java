/*
 * Attaches a PraiseDialog's two commands to its five-star and next-time buttons. No fields are
 * observed, so a pass is triggered only by setViewModel and invalidateAll. Each pass rebinds both
 * buttons together.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.PraiseDialog;

/**
 * Binds the five-star and next-time buttons of a PraiseDialog. Dirty bit 0x1 is the view model,
 * 0x2 invalidateAll.
 */
public class DialogPraiseBinding extends PraiseDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final Button fiveStarButton;
    @NonNull
    private final Button nextTimeButton;
    /**
     * Reset to 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogPraiseBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogPraiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.fiveStarButton = (Button) bindings[1];
        this.fiveStarButton.setTag(null);
        this.nextTimeButton = (Button) bindings[2];
        this.nextTimeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within the only mask, 0x3, so this bit rebinds both buttons.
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
        // Any other variable id is refused with false.
        if (BR.PraiseDialog == variableId) {
            setViewModel((PraiseDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PraiseDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding learn of the new variable before the rebind is queued.
        notifyPropertyChanged(BR.PraiseDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock keeps a setViewModel call made during
            // the pass from being lost.
            mDirtyFlags = 0;
        }
        PraiseDialog viewModel = mViewModel;
        // Either bit rebinds both buttons; with a null view model, both buttons receive a null
        // command.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.clickCommand(this.fiveStarButton,
                    viewModel != null ? viewModel.fiveStarCommand : null, false);
            ViewBindingAdapters.clickCommand(this.nextTimeButton,
                    viewModel != null ? viewModel.nextTimeCommand : null, false);
        }
    }
}
