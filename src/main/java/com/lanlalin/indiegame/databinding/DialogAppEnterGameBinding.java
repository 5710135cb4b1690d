/*
 * Connects an enter-game dialog layout to its EnterGameViewModel: the close image runs
 * closeCommand, the error text shows errorMessage, and the inherited ivLoading is shown or gone
 * with isLoading. setViewModel, or a change in either observed field, marks the binding dirty and
 * asks for a rebind. executeBindings then clears the flags and rewrites all three views from the
 * current view model. Both observable fields are registered again on each pass, so swapping the
 * view model moves the listeners to the new fields.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.EnterGameDialog;

public class DialogAppEnterGameBinding extends EnterGameBinding {

    private final ImageView closeImage;
    private final TextView errorText;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2, so
     * hasPendingBindings is true from the start. Bit 0x1 marks a view-model or field change, and
     * any nonzero value means a rebind is owed.
     */
    private long mDirtyFlags = -1L;

    public DialogAppEnterGameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four tagged views of the layout into an array indexed by tag.
        // Index 0 is a container whose tag is only cleared, 1 is the loading image handed to the
        // superclass, 2 the close image and 3 the error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogAppEnterGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots that executeBindings registers: 0 for
        // errorMessage and 1 for isLoading. Registering slot 1 needs a count of at least 2.
        super(bindingComponent, root, 2, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.ivLoading.setTag(null);
        this.closeImage = (ImageView) bindings[2];
        this.closeImage.setTag(null);
        this.errorText = (TextView) bindings[3];
        this.errorText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the loader is hidden and the error text empty until
        // setViewModel supplies a view model.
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
        if (BR.EnterGameViewModel == variableId) {
            setViewModel((EnterGameDialog.EnterGameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EnterGameDialog.EnterGameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.EnterGameViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all notifications count, which is the id an ObservableField reports when its
        // value is set. A new errorMessage or isLoading value therefore sets bit 0x1, and
        // returning true asks for a rebind.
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
            // Flags are cleared before the fields are read, so a change that arrives during this
            // pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        EnterGameDialog.EnterGameViewModel viewModel = mViewModel;
        ObservableField<String> errorMessage = viewModel != null ? viewModel.errorMessage : null;
        updateRegistration(0, errorMessage);
        ObservableField<Boolean> isLoading = viewModel != null ? viewModel.isLoading : null;
        updateRegistration(1, isLoading);
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        TextViewBindingAdapter.setText(this.errorText, errorMessage != null ? errorMessage.get() : null);
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset isLoading
        // hides the loader; only TRUE makes it VISIBLE.
        this.ivLoading.setVisibility(safeUnbox(isLoading != null ? isLoading.get() : null) ? View.VISIBLE : View.GONE);
    }
}
