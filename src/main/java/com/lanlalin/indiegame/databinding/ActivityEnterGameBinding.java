/*
 * Binds the enter-game screen to an EnterGameViewModel through three observed fields.
 * loadingVisible shows or hides the loading layout, statusText fills the text and progress drives
 * the bar. A new view model, or a change to any of those fields, sets dirty bit 0x1 and schedules
 * executeBindings, which re-registers all three fields and reapplies every value.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.view.activity.join.EnterGameViewModel;

/**
 * Binds the enter-game screen: the loading status text and the download progress.
 */
public class ActivityEnterGameBinding extends ViewDataBinding {

    private final LinearLayout loadingLayout;
    private final TextView statusText;
    private final ProgressBar progressBar;
    private EnterGameViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActivityEnterGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityEnterGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots, one per field registered in executeBindings, slots 0
        // to 2.
        super(bindingComponent, root, 3);
        ((View) bindings[0]).setTag(null);
        this.loadingLayout = (LinearLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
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
        if (BR.enterGameViewModel == variableId) {
            setViewModel((EnterGameViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(EnterGameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enterGameViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set notifies with BR._all, so each update of the three fields reaches
        // here, and the true result schedules a new pass.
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
            // The flags are reset first, so a field change during this pass sets them again and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        EnterGameViewModel viewModel = mViewModel;
        ObservableField<Boolean> loadingVisible = viewModel != null ? viewModel.loadingVisible : null;
        updateRegistration(0, loadingVisible);
        ObservableField<String> status = viewModel != null ? viewModel.statusText : null;
        updateRegistration(1, status);
        ObservableField<Integer> progress = viewModel != null ? viewModel.progress : null;
        updateRegistration(2, progress);
        // A null or missing loadingVisible unboxes to false, and the layout goes GONE, taking up
        // no space.
        this.loadingLayout.setVisibility(safeUnbox(loadingVisible != null ? loadingVisible.get() : null) ? View.VISIBLE : View.GONE);
        // With no view model, the text is set from null.
        TextViewBindingAdapter.setText(this.statusText, status != null ? status.get() : null);
        // A null progress unboxes to 0; the value is passed as is, so it is read against the bar's
        // own max.
        this.progressBar.setProgress(safeUnbox(progress != null ? progress.get() : null));
    }
}
