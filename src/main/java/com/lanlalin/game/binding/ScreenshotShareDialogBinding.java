/*
 * Wires a screenshot share dialog layout to a ScreenshotShareDialog, giving the root layout and
 * four text buttons one ReplyCommand each as their click handler. setDialog and invalidateAll set
 * a dirty bit and request a rebind, and executeBindings then reads all five commands from the
 * dialog and attaches them. No observable is registered, so a command replaced on the dialog
 * object is picked up only when setDialog or invalidateAll runs again.
 */
package com.lanlalin.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.blockmango.ScreenshotShareDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.game.BR;
import com.lanlalin.game.R;

public class ScreenshotShareDialogBinding extends BaseScreenshotShareDialogBinding{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView facebookButton;
    private final TextView googleButton;
    private final TextView twitterButton;
    private final TextView saveButton;

    static {
        // These three views are found by id instead of by tag and take array slots 5 to 7; the
        // tagged views fill slots 0 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog, 5);
        viewsWithIds.put(R.id.iv_bg, 6);
        viewsWithIds.put(R.id.bottom, 7);
    }

    public ScreenshotShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 covers those five tagged views and three id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ScreenshotShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are used, so nothing in this layout is watched. The id-found views
        // go to the superclass in the order bottom (7), dialog (5), background image (6).
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.facebookButton = (TextView) bindings[1];
        this.facebookButton.setTag(null);
        this.googleButton = (TextView) bindings[2];
        this.googleButton.setTag(null);
        this.twitterButton = (TextView) bindings[3];
        this.twitterButton.setTag(null);
        this.saveButton = (TextView) bindings[4];
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; together with the dialog bit 0x1 it forms the 0x3
                // mask that executeBindings checks.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the screenshotShareDialog id is accepted; any other id returns false.
        if (BR.screenshotShareDialog == variableId) {
            setDialog((ScreenshotShareDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(ScreenshotShareDialog Dialog) {
        // The dialog is stored but not registered as an observable, so only calling this setter
        // again refreshes the handlers.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.screenshotShareDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered here, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setDialog call made during binding
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenshotShareDialog dialog = this.dialog;

        if ((dirtyFlags & 0x3L) != 0) {


                // dialog.onSaveClickCommand
                com.lanlalin.common.command.ReplyCommand dialogOnSaveClickCommand = null;
                // dialog.onCloseClick
                com.lanlalin.common.command.ReplyCommand dialogOnCloseClick = null;
                // dialog.onShareTwitterClickCommand
                com.lanlalin.common.command.ReplyCommand dialogOnShareTwitterClickCommand = null;
                // dialog.onShareGoogleClickCommand
                com.lanlalin.common.command.ReplyCommand dialogOnShareGoogleClickCommand = null;
                // dialog.onShareFaceBookClickCommand
                com.lanlalin.common.command.ReplyCommand dialogOnShareFaceBookClickCommand = null;

            if ((dirtyFlags & 0x3L) != 0) {
                // With a null dialog all five commands stay null, and each view is then bound to
                // null; setDialog(null) is one such case.
                if(dialog != null) {
                    // read dialog.onSaveClickCommand
                    dialogOnSaveClickCommand = dialog.onSaveClickCommand;
                    // read dialog.onCloseClick
                    dialogOnCloseClick = dialog.onCloseClick;
                    // read dialog.onShareTwitterClickCommand
                    dialogOnShareTwitterClickCommand = dialog.onShareTwitterClickCommand;
                    // read dialog.onShareGoogleClickCommand
                    dialogOnShareGoogleClickCommand = dialog.onShareGoogleClickCommand;
                    // read dialog.onShareFaceBookClickCommand
                    dialogOnShareFaceBookClickCommand = dialog.onShareFaceBookClickCommand;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // Tapping the root layout runs onCloseClick, while the four buttons run the
                // Facebook, Google, Twitter and save commands.
                ViewBindingAdapters.clickCommand(this.rootLayout, dialogOnCloseClick, false);
                ViewBindingAdapters.clickCommand(this.facebookButton, dialogOnShareFaceBookClickCommand, false);
                ViewBindingAdapters.clickCommand(this.googleButton, dialogOnShareGoogleClickCommand, false);
                ViewBindingAdapters.clickCommand(this.twitterButton, dialogOnShareTwitterClickCommand, false);
                ViewBindingAdapters.clickCommand(this.saveButton, dialogOnSaveClickCommand, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
