/*
 * Drives the start screen from a StartGameViewModel, with six observed ObservableFields registered
 * under local ids 0 to 5, each mapped to the dirty bit 1L << id. Every view step's mask combines
 * its field's bit with 0xC0, the view model and invalidate bits, so a field change reruns only its
 * own step while a new view model or full invalidation reruns every step and re-registers each
 * field. Click commands for the five home buttons and the banner toggle carry no field bit and are
 * rewired only on those two events.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.start.home.StartGameViewModel;

/**
 * Binds a StartGameViewModel: the home buttons (play, download, more games, gift, setup) while
 * homeVisible holds, version and remaining-time texts, the banner toggle and the banner container.
 * Also the base of FragmentStartGameTabletBinding. Local fields 0-4 are versionName,
 * remainingTimeText, timeLimited, homeVisible, bannerVisible and campaignLogo with dirty bits
 * 0x1-0x20; 0x40 is the view model, 0x80 invalidateAll.
 */
public class FragmentStartGameBinding extends ViewDataBinding {

    /**
     * Protected so the tablet subclass shares it; written by setViewModel.
     */
    protected StartGameViewModel mViewModel;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final LinearLayout homeLayout;
    @NonNull
    private final Button playButton;
    @NonNull
    private final Button downloadButton;
    @NonNull
    private final Button moreGameButton;
    @NonNull
    private final Button giftButton;
    @NonNull
    private final Button setupButton;
    @NonNull
    private final TextView versionText;
    @NonNull
    private final TextView remainingTimeText;
    @NonNull
    private final Button toggleButton;
    /**
     * Public, unlike the other views, so code outside the binding can reach the banner container
     * directly.
     */
    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    private final ImageView logoImage;
    private long mDirtyFlags = -1L;

    public FragmentStartGameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve mapped views in slots 0 to 11; the casts below must match that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private FragmentStartGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, ids 0 to 5, matching the read calls in executeBindings.
        super(bindingComponent, root, 6);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.homeLayout = (LinearLayout) bindings[1];
        this.homeLayout.setTag(null);
        this.playButton = (Button) bindings[2];
        this.playButton.setTag(null);
        this.downloadButton = (Button) bindings[3];
        this.downloadButton.setTag(null);
        this.moreGameButton = (Button) bindings[4];
        this.moreGameButton.setTag(null);
        this.giftButton = (Button) bindings[5];
        this.giftButton.setTag(null);
        this.setupButton = (Button) bindings[6];
        this.setupButton.setTag(null);
        this.versionText = (TextView) bindings[7];
        this.versionText.setTag(null);
        this.remainingTimeText = (TextView) bindings[8];
        this.remainingTimeText.setTag(null);
        this.toggleButton = (Button) bindings[9];
        this.toggleButton.setTag(null);
        this.bannerContainer = (ConstraintLayout) bindings[10];
        this.bannerContainer.setTag(null);
        this.logoImage = (ImageView) bindings[11];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 passes every mask below, including the 0xC0 command step.
            mDirtyFlags = 0x80L;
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
        if (BR.StartGameViewModel == variableId) {
            setViewModel((StartGameViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable StartGameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.StartGameViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: homeVisible is id 3, so a change sets 0x8; only the 0xC8 step, home layout
            // visibility, matches.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
        // A null field unregisters that id, so setting a null view model drops all six
        // observations on the pass that follows.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartGameViewModel viewModel = mViewModel;
        // Example: 0xC1 is the versionName bit 0x1 together with 0x40 and 0x80.
        if ((dirtyFlags & 0xC1L) != 0) {
            TextViewBindingAdapter.setText(this.versionText,
                    read(0, viewModel != null ? viewModel.versionName : null));
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            TextViewBindingAdapter.setText(this.remainingTimeText,
                    read(1, viewModel != null ? viewModel.remainingTimeText : null));
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            // The text and the visibility of remainingTimeText are separate steps driven by
            // different fields; a missing timeLimited unboxes to false and hides the view.
            this.remainingTimeText.setVisibility(safeUnbox(read(2,
                    viewModel != null ? viewModel.timeLimited : null)) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            // Hiding homeLayout takes all five home buttons with it; a null homeVisible counts as
            // false.
            this.homeLayout.setVisibility(safeUnbox(read(3,
                    viewModel != null ? viewModel.homeVisible : null)) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            this.bannerContainer.setVisibility(safeUnbox(read(4,
                    viewModel != null ? viewModel.bannerVisible : null)) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            String logo = read(5, viewModel != null ? viewModel.campaignLogo : null);
            // Shown for any non-null logo; null hides the view, and loadImage is still called with
            // null.
            this.logoImage.setVisibility(logo != null ? View.VISIBLE : View.GONE);
            ImageViewBindingAdapters.loadImage(this.logoImage, logo, 0, 0, false, false, false, false, 0f, null);
        }
        // Only 0x40 or 0x80 reach here, so field changes never rewire the commands. A null view
        // model passes null commands to all six buttons.
        if ((dirtyFlags & 0xC0L) != 0) {
            ViewBindingAdapters.clickCommand(this.playButton,
                    viewModel != null ? viewModel.playCommand : null, false);
            ViewBindingAdapters.clickCommand(this.downloadButton,
                    viewModel != null ? viewModel.downloadCommand : null, false);
            ViewBindingAdapters.clickCommand(this.moreGameButton,
                    viewModel != null ? viewModel.moreGameCommand : null, false);
            ViewBindingAdapters.clickCommand(this.giftButton,
                    viewModel != null ? viewModel.giftCommand : null, false);
            ViewBindingAdapters.clickCommand(this.setupButton,
                    viewModel != null ? viewModel.setupCommand : null, false);
            ViewBindingAdapters.clickCommand(this.toggleButton,
                    viewModel != null ? viewModel.toggleCommand : null, false);
        }
    }
}
