/*
 * Connects a TwoLineClickDialog view model to a layout of a close image, a VideoView and a title
 * button. The button's label follows the model's observable title, which is registered as local
 * field 0. A change to it reaches onFieldChange and schedules a rebind. Each bind also wires the
 * close image and the button to two of the model's commands. executeBindings never touches the
 * VideoView, which is exposed as a public field for other code to drive.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.christmas.dialog.TwoLineClickDialog;

/**
 * Binds the video dialog: the video view the dialog plays into, and its title button.
 */
public class DialogChristmasVideoBinding extends ViewDataBinding {

    private final ImageView closeImage;
    /**
     * Public and left unbound, so callers reach the video view directly through the binding.
     */
    public final VideoView videoView;
    private final Button titleButton;
    private TwoLineClickDialog mViewModel;
    private long mDirtyFlags = -1L;

    public DialogChristmasVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogChristmasVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed local field, used for title.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.videoView = (VideoView) bindings[2];
        this.videoView.setTag(null);
        this.titleButton = (Button) bindings[3];
        this.titleButton.setTag(null);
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
        if (BR.ChristmasVideoDialog == variableId) {
            setViewModel((TwoLineClickDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(TwoLineClickDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChristmasVideoDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other property id
        // returns false and triggers no rebind.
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
        TwoLineClickDialog viewModel = mViewModel;
        ObservableField<String> title = viewModel != null ? viewModel.title : null;
        // updateRegistration re-points slot 0 at the current model's title, or drops the listener
        // when the model or field is null.
        updateRegistration(0, title);
        // A null model, field or value clears the button label.
        TextViewBindingAdapter.setText(this.titleButton, title != null ? title.get() : null);
        // The close image runs confirmCommand and the title button runs cancelCommand. Both are
        // replaced, or set to null, on every bind.
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.confirmCommand : null, false);
        ViewBindingAdapters.clickCommand(this.titleButton, viewModel != null ? viewModel.cancelCommand : null, false);
    }
}
