/*
 * Binds one FriendRequests entry, reached through a FriendRequestItemViewModel, to a row. The
 * picture URL is loaded into the image, the nickname goes to the text view, and the view model's
 * downloadCommand is attached to the agree button. The view model is observed as local field 0; a
 * whole-object notification marks it dirty, and the next executeBindings rewrites all three views.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.entity.FriendRequests;
import com.lanlalin.indiegame.friend.ui.FriendRequestItemViewModel;

/**
 * One friend request: the sender's picture and name, and the agree button.
 */
public class ItemFriendNewBinding extends ViewDataBinding {

    private final ImageView headImage;
    private final TextView nameText;
    private final View agreeButton;
    private FriendRequestItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemFriendNewBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views: index 0 is the row root, whose tag is cleared without keeping a
        // field, followed by the image, the name and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemFriendNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.agreeButton = (View) bindings[3];
        this.agreeButton.setTag(null);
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
        if (BR.ViewModel == variableId) {
            setViewModel((FriendRequestItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FriendRequestItemViewModel viewModel) {
        // Re-registering moves the change listener from the previous view model to this one; a
        // null argument only removes it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Property-specific notifications return false and do not rebind; only BR._all does.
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
        // The flags are reset without being checked, so every pass sets all three views regardless
        // of which bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        FriendRequestItemViewModel viewModel = mViewModel;
        // With no view model or item, the image gets a null URL, the name null text and the button
        // a null command.
        FriendRequests item = viewModel != null ? viewModel.getItem() : null;
        ImageViewBindingAdapters.loadImage(this.headImage, item != null ? item.getPicUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
        TextViewBindingAdapter.setText(this.nameText, item != null ? item.getNickName() : null);
        ViewBindingAdapters.clickCommand(this.agreeButton, viewModel != null ? viewModel.downloadCommand : null, false);
    }
}
