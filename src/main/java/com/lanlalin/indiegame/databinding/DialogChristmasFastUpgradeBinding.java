/*
 * Binds a Christmas fast-upgrade dialog to ChristmasFastUpgradeDialog. Reduce and add buttons pass
 * touches to their commands, two text views show the chosen level and the total experience, a
 * DataRecyclerView lists rewards, and cancel and confirm buttons run their commands. addLevelText
 * and totalExp are observed in slots 0 and 1, so a change to either sets bit 0x1 and requests a
 * rebind. executeBindings then rewrites every view from the current view model.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.christmas.fastupgrade.ChristmasFastUpgradeDialog;

public class DialogChristmasFastUpgradeBinding extends ChristmasFastUpgradeBinding {

    private final Button reduceButton;
    private final TextView levelText;
    private final Button addButton;
    private final TextView expText;
    private final DataRecyclerView rewardList;
    private final Button cancelButton;
    private final Button confirmButton;
    private long mDirtyFlags = -1L;

    public DialogChristmasFastUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight tagged views, at indices 0 to 7: the container, the reduce button, the
        // level text, the add button, the experience text, the reward list, and the cancel and
        // confirm buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private DialogChristmasFastUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for addLevelText and totalExp.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.reduceButton = (Button) bindings[1];
        this.reduceButton.setTag(null);
        this.levelText = (TextView) bindings[2];
        this.levelText.setTag(null);
        this.addButton = (Button) bindings[3];
        this.addButton.setTag(null);
        this.expText = (TextView) bindings[4];
        this.expText.setTag(null);
        this.rewardList = (DataRecyclerView) bindings[5];
        this.rewardList.setTag(null);
        this.cancelButton = (Button) bindings[6];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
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
        if (BR.ChristmasFastUpgradesDialog == variableId) {
            setViewModel((ChristmasFastUpgradeDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChristmasFastUpgradeDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChristmasFastUpgradesDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Flags drop to 0 before the fields are read, so a level step that lands mid-pass
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        ChristmasFastUpgradeDialog viewModel = mViewModel;
        ObservableField<String> addLevelText = viewModel != null ? viewModel.addLevelText : null;
        // Slot 0 tracks addLevelText and slot 1 totalExp. A null view model clears both slots, so
        // no stale listener stays on an earlier view model.
        updateRegistration(0, addLevelText);
        ObservableField<Long> totalExp = viewModel != null ? viewModel.totalExp : null;
        updateRegistration(1, totalExp);
        TextViewBindingAdapter.setText(this.levelText, addLevelText != null ? addLevelText.get() : null);
        // String.valueOf is applied to the unboxed long: a totalExp of 1500 shows "1500", and a
        // null view model or null value shows "0" rather than empty text.
        TextViewBindingAdapter.setText(this.expText, String.valueOf(safeUnbox(totalExp != null ? totalExp.get() : null)));
        ViewBindingAdapters.onTouchCommand(this.reduceButton, viewModel != null ? viewModel.reduceTouchCommand : null);
        ViewBindingAdapters.onTouchCommand(this.addButton, viewModel != null ? viewModel.addTouchCommand : null);
        // rewardLayout and rewardAdapter come from the view model and the remaining arguments are
        // fixed. With a null view model, both of these are passed as null.
        DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardList, viewModel != null ? viewModel.rewardLayout : null, viewModel != null ? viewModel.rewardAdapter : null, null, false, null, false, 0);
        // The cancel and confirm buttons use clickCommand, while the two step buttons above use
        // onTouchCommand.
        ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
        ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
    }
}
