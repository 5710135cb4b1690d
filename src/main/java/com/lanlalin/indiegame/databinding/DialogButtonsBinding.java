/*
 * Wires the six buttons of a settings dialog to the ReplyCommand fields of a SettingDialog through
 * ViewBindingAdapters.clickCommand. The binding observes nothing: setViewModel only stores the
 * dialog, sets dirty bit 0x1 and requests a rebind. executeBindings then reads all six commands
 * together and attaches them. A command field replaced on the same dialog is therefore not seen
 * until setViewModel or invalidateAll runs again.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.blockFortnite.R;

public class DialogButtonsBinding extends DialogButtonsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id carries no expression, so it is mapped by id alone into slot 7,
        // after the tagged slots 0 to 6.
        sViewsWithIds.put(R.id.constraintLayout2, 7);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // Dirty Flag
    private long mDirtyFlags = -1L;
    public DialogButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six buttons and the id-only constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is registered. Slots 1 to 4 and 7 go to the base
        // class, while slots 0, 5 and 6 are kept here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                );
        this.btnLink.setTag(null);
        this.btnPrivacy.setTag(null);
        this.btnTerms.setTag(null);
        this.btnUninstall.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView3.setTag(null);
        // Inside this constructor the parameter root shadows the field, so the parameter is the
        // one tagged here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so an invalidation rebinds all six buttons
                // even when no dialog is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves this binding untouched.
        if (BR.SettingDialog == variableId) {
            setViewModel((com.lanlalin.indiegame.view.dialog.setting.SettingDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanlalin.indiegame.view.dialog.setting.SettingDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding see that its SettingDialog variable changed.
        notifyPropertyChanged(BR.SettingDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to observe, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lanlalin.indiegame.view.dialog.setting.SettingDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.switchAccountCommand
        com.lanlalin.common.command.ReplyCommand viewModelSwitchAccountCommand = null;
        // viewModel.clearCacheCommand
        com.lanlalin.common.command.ReplyCommand viewModelClearCacheCommand = null;
        // viewModel.safetyCommand
        com.lanlalin.common.command.ReplyCommand viewModelSafetyCommand = null;
        // viewModel.exitCommand
        com.lanlalin.common.command.ReplyCommand viewModelExitCommand = null;
        // viewModel.closeCommand
        com.lanlalin.common.command.ReplyCommand viewModelCloseCommand = null;
        // viewModel.cancelCommand
        com.lanlalin.common.command.ReplyCommand viewModelCancelCommand = null;



        // With a null dialog every command stays null and is still passed to clickCommand for each
        // button.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {

            viewModelSwitchAccountCommand = viewModel.switchAccountCommand;
            viewModelClearCacheCommand = viewModel.clearCacheCommand;
            viewModelSafetyCommand = viewModel.safetyCommand;
            viewModelExitCommand = viewModel.exitCommand;
            viewModelCloseCommand = viewModel.closeCommand;
            viewModelCancelCommand = viewModel.cancelCommand;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // All six handlers are reattached together under the same 0x3 mask, so swapping
                // the dialog replaces every command in one pass.
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnLink, viewModelSwitchAccountCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnPrivacy, viewModelSafetyCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnTerms, viewModelCloseCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnUninstall, viewModelClearCacheCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.mboundView2, viewModelExitCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.mboundView3, viewModelCancelCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
