/*
 * Connects a SimpleDialog view model to a dialog layout of three views: a root, a close image and
 * a DataRecyclerView. The close image takes the model's closeCommand, and the list takes the
 * model's listLayout and listModel. A caller sets the model through setViewModel or setVariable,
 * which marks a dirty bit and asks the framework to rebind. The framework then runs
 * executeBindings, which rewrites both views from the current model. A null model leaves the close
 * image without a command and hands null layout and data to the list.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.christmas.simple.SimpleDialog;

/**
 * Binds the gift log dialog: its close button and its history list.
 */
public class DialogChristmasRewardHistoryBinding extends ViewDataBinding {

    private final ImageView closeImage;
    private final DataRecyclerView historyList;
    private SimpleDialog mViewModel;
    /**
     * Starts at -1 so hasPendingBindings reports work before the first bind. Bit 0x1 marks a new
     * view model and 0x2 marks invalidateAll, though executeBindings only clears them and never
     * tests them.
     */
    private long mDirtyFlags = -1L;

    public DialogChristmasRewardHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's three tagged views into an array indexed 0 to 2, in the
        // order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogChristmasRewardHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.historyList = (DataRecyclerView) bindings[2];
        this.historyList.setTag(null);
        // Ties this binding to the root view so the framework can find it from that view.
        setRootTag(root);
        // Schedules the first bind so the views are set from the model, or from nulls, before any
        // model is supplied.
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
        if (BR.ChristmasHistoryDialog == variableId) {
            setViewModel((SimpleDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SimpleDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the ChristmasHistoryDialog variable changed, then
        // schedules a rebind instead of binding at once.
        notifyPropertyChanged(BR.ChristmasHistoryDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SimpleDialog viewModel = mViewModel;
        // The dirty flags are not consulted, so each rebind reapplies both bindings from the
        // current model. The trailing arguments are fixed values passed unchanged on every bind.
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        DataRecyclerViewBindingAdapters.setDataRecyclerView(this.historyList, viewModel != null ? viewModel.listLayout : null,
                viewModel != null ? viewModel.listModel : null, null, false, null, false, 0);
    }
}
