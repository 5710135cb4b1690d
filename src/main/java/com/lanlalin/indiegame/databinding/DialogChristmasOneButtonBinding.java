/*
 * Binds a Christmas warning dialog to WarningDialog directly on ViewDataBinding, keeping its own
 * view-model field. The observable title and buttonText are registered in slots 0 and 1 and shown
 * in the title text and on the action button. Click handling is fixed as follows: the close image
 * runs confirmCommand and the action button runs cancelCommand.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.christmas.dialog.WarningDialog;

/**
 * Binds the one-button Christmas dialog: its message, and the button that runs the dialog's listener.
 */
public class DialogChristmasOneButtonBinding extends ViewDataBinding {

    private final ImageView closeImage;
    private final TextView titleText;
    private final Button actionButton;
    private WarningDialog mViewModel;
    private long mDirtyFlags = -1L;

    public DialogChristmasOneButtonBinding(DataBindingComponent bindingComponent, View root) {
        // There are four tagged views: the container, the close image, the title text and the
        // action button, at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogChristmasOneButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: title in 0 and buttonText in 1.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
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
        // Any id other than BR.ChristmasOneButtonDialog returns false and leaves the view model
        // unchanged.
        if (BR.ChristmasOneButtonDialog == variableId) {
            setViewModel((WarningDialog) variable);
            return true;
        }
        return false;
    }

    /**
     * This is a plain method rather than an override; setVariable reaches it through
     * BR.ChristmasOneButtonDialog.
     */
    public void setViewModel(WarningDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChristmasOneButtonDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A BR._all change from title or buttonText sets 0x1 and returns true, so the label or
        // title is redrawn on the next pass.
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
        WarningDialog viewModel = mViewModel;
        ObservableField<String> title = viewModel != null ? viewModel.title : null;
        // Registering on each pass keeps the listener on the current view model's title; a null
        // view model empties the slot.
        updateRegistration(0, title);
        ObservableField<String> buttonText = viewModel != null ? viewModel.buttonText : null;
        updateRegistration(1, buttonText);
        TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        // The action button's label comes from buttonText, so it follows every new value of that
        // field; a null view model or value leaves it empty.
        TextViewBindingAdapter.setText(this.actionButton, buttonText != null ? buttonText.get() : null);
        // Commands are read from the current view model on each pass, so a new WarningDialog
        // rebinds both clicks, and a null one passes null commands.
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.confirmCommand : null, false);
        ViewBindingAdapters.clickCommand(this.actionButton, viewModel != null ? viewModel.cancelCommand : null, false);
    }
}
