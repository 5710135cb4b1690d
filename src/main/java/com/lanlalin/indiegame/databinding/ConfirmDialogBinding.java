/*
 * Binds a confirm-style dialog layout to a ChestRuleDialog so its action button runs the dialog's
 * close command. The constructor finds views with mapBindings, hands three of them to
 * ActionBindingBase, keeps the root and the button itself, then marks everything dirty. setDialog
 * stores the dialog and raises a dirty bit. executeBindings later takes and clears the bits under
 * the object lock, reads closeCommand and attaches it to the button. There are no observable
 * slots, so changes inside the dialog object cause no rebind on their own.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.dialog.ChestRuleDialog;

public class ConfirmDialogBinding extends ActionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps untagged view ids to their index in the bindings array that mapBindings fills. Indices
     * 0 and 1 are the tagged root and button.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.constraintLayout2, 2);
        viewIdMap.put(R.id.appCompatImageView2, 3);
        viewIdMap.put(R.id.constraintLayout3, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final AppCompatButton actionButton;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root (0), the button (1) and the three ids in viewIdMap (2 to 4).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (AppCompatButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit. Because the 0x3 mask in executeBindings includes it, the
                // first pass binds the button even before any dialog is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the ChestRuleDialog variable id is applied. Any other id returns false so the
        // caller knows it was ignored.
        if (BR.ChestRuleDialog == variableId) {
            setDialog((ChestRuleDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(ChestRuleDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChestRuleDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use. A bit raised after this point
        // stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChestRuleDialog dialog = this.dialog;
        ReplyCommand dialogCloseCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no dialog the command stays null, and the button is bound with a null
                // command.
                if (dialog != null) {
                    // read dialog.closeCommand
                    dialogCloseCommand = dialog.closeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.clickCommand(this.actionButton, dialogCloseCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
