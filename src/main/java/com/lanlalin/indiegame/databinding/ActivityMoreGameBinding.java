/*
 * Binds the more-games screen to a MoreGameViewModel. The close image gets the close command, the
 * game-type radio group gets the checked-change command, and the observed selectedGameType keeps
 * the group's checked button in step with the model. A new view model, or a change of
 * selectedGameType, marks the binding dirty and schedules executeBindings, which rewires both
 * views on each pass.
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
import com.lanlalin.indiegame.view.activity.moregame.MoreGameViewModel;

public class ActivityMoreGameBinding extends MoreGameBinding {

    private final ImageView closeImage;
    private final RadioGroup gameTypeGroup;
    private long mDirtyFlags = -1L;

    public ActivityMoreGameBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root at 0, then the close image and the radio group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityMoreGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, by updateRegistration(0) for selectedGameType.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.gameTypeGroup = (RadioGroup) bindings[2];
        this.gameTypeGroup.setTag(null);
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
        if (BR.MoreGameViewModel == variableId) {
            setViewModel((MoreGameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MoreGameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.MoreGameViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A set on selectedGameType notifies with BR._all; returning true makes the base class
        // request a rebind.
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
        MoreGameViewModel viewModel = mViewModel;
        ObservableField<Integer> selectedGameType = viewModel != null ? viewModel.selectedGameType : null;
        // Switching view models moves the listener from the old field to the new one; null only
        // unregisters.
        updateRegistration(0, selectedGameType);
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        RadioGroupBindingAdapters.onCheckedChangedCommand(this.gameTypeGroup, viewModel != null ? viewModel.onCheckedChanged : null);
        Integer selectedGameTypeId = selectedGameType != null ? selectedGameType.get() : null;
        // The id is compared after unboxing, so only a different id calls check: a model holding
        // id 3 while the group shows 2 checks button 3, and equal ids leave the group alone.
        if (selectedGameTypeId != null && selectedGameTypeId != this.gameTypeGroup.getCheckedRadioButtonId()) {
            this.gameTypeGroup.check(selectedGameTypeId);
        }
    }
}
