/*
 * Binds a RecommendFriendItemViewModel to a row: the item's picture and nickname, the view model's
 * gameNames text, and its addFriendCommand on the add button. The view model and its gameNames
 * field are observed as local fields 0 and 1, with dirty bits 0x1 and 0x2, while 0x4 marks
 * invalidateAll. executeBindings reloads the picture, name and button only for the view-model or
 * full bits, but rewrites the games text on every pass. An update of gameNames alone therefore
 * leaves the image untouched.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.entity.RecommendFriendEntity;
import com.lanlalin.indiegame.friend.ui.RecommendFriendItemViewModel;

/**
 * One recommended friend: picture, name, the games they play, and the add button.
 */
public class ItemFriendRecommendBinding extends ViewDataBinding {

    private final ImageView headImage;
    private final TextView nameText;
    private final TextView gamesText;
    private final View addButton;
    private RecommendFriendItemViewModel mViewModel;
    /**
     * The initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll; any
     * non-zero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public ItemFriendRecommendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemFriendRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the view model and its gameNames ObservableField.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.gamesText = (TextView) bindings[3];
        this.gamesText.setTag(null);
        this.addButton = (View) bindings[4];
        this.addButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((RecommendFriendItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RecommendFriendItemViewModel viewModel) {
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
        if (fieldId == BR._all) {
            synchronized (this) {
                // Field 0 adds 0x1 and field 1 adds 0x2; for example, setting gameNames reports
                // BR._all on field 1 and adds 0x2.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendFriendItemViewModel viewModel = mViewModel;
        ObservableField<String> gameNames = viewModel != null ? viewModel.gameNames : null;
        // Re-registered on each pass so the listener tracks the gameNames of the current view
        // model and leaves the previous one.
        updateRegistration(1, gameNames);
        // With only 0x2 pending, 0x2 & 0x5 is 0, so the image load, the name and the click binding
        // are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            RecommendFriendEntity item = viewModel != null ? viewModel.getItem() : null;
            ImageViewBindingAdapters.loadImage(this.headImage, item != null ? item.getPicUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.getNickName() : null);
            ViewBindingAdapters.clickCommand(this.addButton, viewModel != null ? viewModel.addFriendCommand : null, false);
        }
        // A null view model or field clears the games text.
        TextViewBindingAdapter.setText(this.gamesText, gameNames != null ? gameNames.get() : null);
    }
}
