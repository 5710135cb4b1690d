/*
 * Binds a MoreGameItemViewModel to a game row. The cover picture and name come from its Game item,
 * two ObservableField strings supply the online count and the game types, and two commands go to
 * the row root and the enter button. Three observables are tracked: the view model as local field
 * 0 and the two fields as 1 and 2, with both fields sharing dirty bit 0x2. executeBindings redoes
 * the image, name and clicks only when the view-model or invalidate-all bit is set, while both
 * field texts are rewritten on every pass.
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
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.moregame.MoreGameItemViewModel;

/**
 * One game of the more-games list: cover, name, online count and types. A tap on the row shows
 * the game's details, the enter button starts it.
 */
public class ItemMoreGameModeBinding extends ViewDataBinding {

    private final View rootLayout;
    private final ImageView coverImage;
    private final TextView nameText;
    private final TextView onlineText;
    private final TextView typesText;
    private final View enterButton;
    private MoreGameItemViewModel mViewModel;
    /**
     * Bits: 0x1 view model, 0x2 either observable field, 0x4 invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemMoreGameModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemMoreGameModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the view model, onlineCountText and gameTypesText.
        super(bindingComponent, root, 3);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.onlineText = (TextView) bindings[3];
        this.onlineText.setTag(null);
        this.typesText = (TextView) bindings[4];
        this.typesText.setTag(null);
        this.enterButton = (View) bindings[5];
        this.enterButton.setTag(null);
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
            setViewModel((MoreGameItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MoreGameItemViewModel viewModel) {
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
                // Ids 1 and 2 both map to 0x2, which is enough because the two texts are rewritten
                // together on every pass.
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
        MoreGameItemViewModel viewModel = mViewModel;
        ObservableField<String> onlineCount = viewModel != null ? viewModel.onlineCountText : null;
        ObservableField<String> gameTypes = viewModel != null ? viewModel.gameTypesText : null;
        // Re-registering both fields on each pass keeps the listeners on the current view model's
        // fields after setViewModel replaces it.
        updateRegistration(1, onlineCount);
        updateRegistration(2, gameTypes);
        // For example, a new online count sets only 0x2; 0x2 & 0x5 is 0, so the cover is not
        // reloaded and only the two texts below change.
        if ((dirtyFlags & 0x5L) != 0) {
            Game game = viewModel != null ? viewModel.getItem() : null;
            // The row root gets downloadCommand and the enter button clickCommand; a null view
            // model clears both.
            ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.downloadCommand : null, false);
            ViewBindingAdapters.clickCommand(this.enterButton, viewModel != null ? viewModel.clickCommand : null, false);
            ImageViewBindingAdapters.loadImage(this.coverImage, game != null ? game.getGameCoverPic() : null, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.nameText, game != null ? game.getGameName() : null);
        }
        // A null view model or field writes null, which clears the text.
        TextViewBindingAdapter.setText(this.onlineText, onlineCount != null ? onlineCount.get() : null);
        TextViewBindingAdapter.setText(this.typesText, gameTypes != null ? gameTypes.get() : null);
    }
}
