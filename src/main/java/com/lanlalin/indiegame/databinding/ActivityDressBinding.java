/*
 * Binds the dress room layout to a DressViewModel. The constructor maps fifteen tagged views and
 * requests a first pass. setViewModel, or a change to either observed field (loadingVisible or
 * selectedRadioId), sets a dirty bit and schedules executeBindings. Each pass re-reads everything
 * from the current view model: it re-registers both observables, sets the loading visibility,
 * wires one click command per button, keeps the radio group's checked id in step with
 * selectedRadioId and attaches the model's GL view to the container. Without a view model,
 * commands are null, the bar is GONE and nothing is checked or attached.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.activity.dress.DressViewModel;

/**
 * Binds the dress room: the avatar preview, the dress tabs, the clear buttons and the loading bar.
 */
public class ActivityDressBinding extends ViewDataBinding {

    private final ImageView closeImage;
    private final Button shopButton;
    private final Button topUpButton;
    private final RadioGroup dressGroup;
    private final FrameLayout glContainer;
    private final ProgressBar loadingBar;
    private final Button topsButton;
    private final Button pantsButton;
    private final Button shoesButton;
    private final Button hatButton;
    private final Button glassButton;
    private final Button scarfButton;
    private final Button wingButton;
    private final Button crownButton;
    private DressViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActivityDressBinding(DataBindingComponent bindingComponent, View root) {
        // There are fifteen slots: index 0 is the root and 1 to 14 are the views below, in the
        // order the layout tags them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private ActivityDressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots match updateRegistration ids 0 and 1 in executeBindings; a higher
        // id would exceed this count.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.shopButton = (Button) bindings[2];
        this.shopButton.setTag(null);
        this.topUpButton = (Button) bindings[3];
        this.topUpButton.setTag(null);
        this.dressGroup = (RadioGroup) bindings[4];
        this.dressGroup.setTag(null);
        this.glContainer = (FrameLayout) bindings[5];
        this.glContainer.setTag(null);
        this.loadingBar = (ProgressBar) bindings[6];
        this.loadingBar.setTag(null);
        this.topsButton = (Button) bindings[7];
        this.topsButton.setTag(null);
        this.pantsButton = (Button) bindings[8];
        this.pantsButton.setTag(null);
        this.shoesButton = (Button) bindings[9];
        this.shoesButton.setTag(null);
        this.hatButton = (Button) bindings[10];
        this.hatButton.setTag(null);
        this.glassButton = (Button) bindings[11];
        this.glassButton.setTag(null);
        this.scarfButton = (Button) bindings[12];
        this.scarfButton.setTag(null);
        this.wingButton = (Button) bindings[13];
        this.wingButton.setTag(null);
        this.crownButton = (Button) bindings[14];
        this.crownButton.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the views are bound even before a view model is set.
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
        // Only the DressViewModel id is accepted; the return value tells the caller whether this
        // binding knows the variable.
        if (BR.DressViewModel == variableId) {
            setViewModel((DressViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.DressViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports a change with BR._all, so any set on loadingVisible or
        // selectedRadioId lands here; returning true makes the base class schedule a rebind.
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
            // The flags are cleared before the view model is read, so a change that arrives during
            // this pass marks the binding dirty again and is not lost.
            mDirtyFlags = 0;
        }
        DressViewModel viewModel = mViewModel;
        ObservableField<Boolean> loadingVisible = viewModel != null ? viewModel.loadingVisible : null;
        // updateRegistration drops the listener on the field previously in slot 0 and listens to
        // the new one; passing null, when no view model is set, only unregisters.
        updateRegistration(0, loadingVisible);
        ObservableField<Integer> selectedRadio = viewModel != null ? viewModel.selectedRadioId : null;
        updateRegistration(1, selectedRadio);
        // safeUnbox turns a null Boolean into false, so an unset flag or a missing view model
        // hides the bar.
        this.loadingBar.setVisibility(safeUnbox(loadingVisible != null ? loadingVisible.get() : null) ? View.VISIBLE : View.GONE);
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        ViewBindingAdapters.clickCommand(this.shopButton, viewModel != null ? viewModel.clearCommand : null, false);
        ViewBindingAdapters.clickCommand(this.topUpButton, viewModel != null ? viewModel.topUpCommand : null, false);
        ViewBindingAdapters.clickCommand(this.topsButton, viewModel != null ? viewModel.topsCommand : null, false);
        ViewBindingAdapters.clickCommand(this.pantsButton, viewModel != null ? viewModel.pantsCommand : null, false);
        ViewBindingAdapters.clickCommand(this.shoesButton, viewModel != null ? viewModel.shoesCommand : null, false);
        ViewBindingAdapters.clickCommand(this.hatButton, viewModel != null ? viewModel.hatCommand : null, false);
        ViewBindingAdapters.clickCommand(this.glassButton, viewModel != null ? viewModel.glassCommand : null, false);
        ViewBindingAdapters.clickCommand(this.scarfButton, viewModel != null ? viewModel.scarfCommand : null, false);
        ViewBindingAdapters.clickCommand(this.wingButton, viewModel != null ? viewModel.wingCommand : null, false);
        ViewBindingAdapters.clickCommand(this.crownButton, viewModel != null ? viewModel.crownCommand : null, false);
        // The checked-change command is attached before the selection is synced below.
        RadioGroupBindingAdapters.onCheckedChangedCommand(this.dressGroup, viewModel != null ? viewModel.checkedChangeCommand : null);
        Integer selectedRadioId = selectedRadio != null ? selectedRadio.get() : null;
        // The Integer is unboxed for the comparison, so ids are compared by value. check runs only
        // when the group shows a different id: a field value of 7 against checked 5 calls
        // check(7), while 7 against 7 does nothing.
        if (selectedRadioId != null && selectedRadioId != this.dressGroup.getCheckedRadioButtonId()) {
            this.dressGroup.check(selectedRadioId);
        }
        View glView = viewModel != null ? viewModel.glView : null;
        // A view can have only one parent, and addView throws for a view that already has one. So
        // the GL view is added once, on the first pass that finds it detached, and is never moved
        // out of another container.
        if (glView != null && glView.getParent() == null) {
            this.glContainer.addView(glView);
        }
    }
}
