/*
 * Fills a game detail dialog from a GameDetailDialog view model held in the inherited mViewModel
 * field. The model's observable tagText is watched as local field 0, so its changes rebind the tag
 * view alone. Everything else comes from the model's plain game field and its three commands.
 * These are reread only when setViewModel or invalidateAll sets bit 0x2 or 0x4. executeBindings
 * picks its branches by masking the dirty bits captured at the start of the pass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.view.dialog.GameDetailDialog;

/**
 * Binds the game of a GameDetailDialog (cover, name, detail, praise count; Like is off once it is
 * appreciated), its tag text and the praise, play and cancel buttons. Local field 0 is tagText with
 * dirty bit 0x1; 0x2 is the view model, 0x4 invalidateAll.
 */
public class DialogGameDetailBinding extends GameDetailBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView tagText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final Button praiseButton;
    @NonNull
    private final Button playButton;
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final TextView praiseText;
    private long mDirtyFlags = -1L;

    public DialogGameDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped in constructor order: root, cover, name, tag, detail, the praise,
        // play and cancel buttons, then the praise count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private DialogGameDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed local field, tagText.
        super(bindingComponent, root, 1);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.tagText = (TextView) bindings[3];
        this.tagText.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.praiseButton = (Button) bindings[5];
        this.praiseButton.setTag(null);
        this.playButton = (Button) bindings[6];
        this.playButton.setTag(null);
        this.cancelButton = (Button) bindings[7];
        this.cancelButton.setTag(null);
        this.praiseText = (TextView) bindings[8];
        this.praiseText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.GameDetailDialog == variableId) {
            setViewModel((GameDetailDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GameDetailDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.GameDetailDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 counts. A tagText change on local field 0 sets 1 << 0 = 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registers the field under the given slot, replacing the previous one. Returns its value, or
     * null when the model or field is missing.
     */
    private <T> T read(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes arriving mid-bind set bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameDetailDialog viewModel = mViewModel;
        // Mask 0x5 is tagText plus invalidateAll. A lone tagText change gives flags 0x1, which
        // passes here but fails 0x6, so the game views and buttons are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, read(0, viewModel != null ? viewModel.tagText : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // game is read only in this branch, so edits to its fields after binding stay off
            // screen until the model is set again or invalidateAll runs.
            Game game = viewModel != null ? viewModel.game : null;
            ImageViewBindingAdapters.loadImage(this.coverImage,
                    game != null ? game.getGameCoverPic() : null, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.nameText, game != null ? game.getGameName() : null);
            TextViewBindingAdapter.setText(this.detailText, game != null ? game.getGameDetail() : null);
            // The count is shown as its decimal string, so 42 becomes "42". A null game clears the
            // text.
            TextViewBindingAdapter.setText(this.praiseText, game != null ? String.valueOf(game.getPraiseNumber()) : null);
            // With no game the button stays enabled; otherwise it is enabled only while the game
            // is not yet appreciated.
            this.praiseButton.setEnabled(game == null || !game.getAppreciate());
            // Each of the three buttons gets a null command when the model is null.
            ViewBindingAdapters.clickCommand(this.praiseButton,
                    viewModel != null ? viewModel.praiseCommand : null, false);
            ViewBindingAdapters.clickCommand(this.playButton,
                    viewModel != null ? viewModel.playCommand : null, false);
            ViewBindingAdapters.clickCommand(this.cancelButton,
                    viewModel != null ? viewModel.cancelCommand : null, false);
        }
    }
}
