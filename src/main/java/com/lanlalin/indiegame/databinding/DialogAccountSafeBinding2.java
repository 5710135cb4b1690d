/*
 * Binds an AccountSafeViewModel to a close image and a tab RadioGroup: the close and
 * checked-change commands are handed to their adapters on each pass, and the observable checkedId
 * decides which tab is checked. setViewModel sets bit 0x1 and requests a rebind; executeBindings
 * registers checkedId in slot 0, so a new id marks the binding dirty and leads to another pass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.account.AccountSafeViewModel;

public class DialogAccountSafeBinding2 extends DialogAccountSafeBinding {

    private final ImageView closeImage;
    private final RadioGroup tabGroup;
    private long mDirtyFlags = -1L;

    public DialogAccountSafeBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, close image and tab group at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogAccountSafeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the checkedId observable registered under id 0.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.tabGroup = (RadioGroup) bindings[2];
        this.tabGroup.setTag(null);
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
        if (BR.AccountSafeViewModel == variableId) {
            setViewModel((AccountSafeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AccountSafeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AccountSafeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A set on checkedId arrives as BR._all; it sets bit 0x1, and returning true lets the base
        // class request a rebind.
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
        AccountSafeViewModel viewModel = mViewModel;
        ObservableField<Integer> checked = viewModel != null ? viewModel.checkedId : null;
        updateRegistration(0, checked);
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        // The command adapter runs before check() below, so any listener it installs is in place
        // when the group switches tabs.
        RadioGroupBindingAdapters.onCheckedChangedCommand(this.tabGroup, viewModel != null ? viewModel.checkedChangeCommand : null);
        Integer checkedId = checked != null ? checked.get() : null;
        // The null test avoids unboxing a missing id, and the inequality skips check() when the
        // group already shows that id. For example, with checkedId 5 and tab 3 checked, check(5)
        // runs and the group notifies its checked-change listener; with tab 5 already checked,
        // nothing happens.
        if (checkedId != null && checkedId != this.tabGroup.getCheckedRadioButtonId()) {
            this.tabGroup.check(checkedId);
        }
    }
}
