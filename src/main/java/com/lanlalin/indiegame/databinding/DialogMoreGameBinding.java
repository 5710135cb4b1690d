/*
 * Shows a rotating banner for a MoreGameDialog, made up of the image at selectedIndex in the
 * observable images list, the selectedTitle text and two command buttons. A click on the banner
 * passes the next index to selectCommand, wrapping to 0 after the last image. Whatever the view
 * model does with that index reaches the views only through its observed fields. images,
 * selectedIndex and selectedTitle take three observable slots, and each one reruns only the view
 * blocks that use it.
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
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.view.dialog.MoreGameDialog;

/**
 * Binds a MoreGameDialog: the banner image at selectedIndex, selectedTitle and the next-time and
 * download buttons. A click on the banner selects the next one through selectCommand. Local fields
 * 0-2 are images, selectedIndex and selectedTitle with dirty bits 0x1-0x4; 0x8 is the view model,
 * 0x10 invalidateAll.
 */
public class DialogMoreGameBinding extends MoreGameDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView bannerImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final Button nextTimeButton;
    @NonNull
    private final Button downloadButton;
    /**
     * All bits set until invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DialogMoreGameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogMoreGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: images, selectedIndex and selectedTitle.
        super(bindingComponent, root, 3);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.nextTimeButton = (Button) bindings[3];
        this.nextTimeButton.setTag(null);
        this.downloadButton = (Button) bindings[4];
        this.downloadButton.setTag(null);
        // The listener reads mViewModel at click time, so it follows later setViewModel calls
        // without being attached again.
        this.bannerImage.setOnClickListener(v -> {
            MoreGameDialog dialog = mViewModel;
            // The emptiness check keeps the modulo below from dividing by zero.
            if (dialog != null && !dialog.images.isEmpty()) {
                // Example: index 2 of 3 images gives (2 + 1) % 3 = 0, while an unset selectedIndex
                // counts as 0 and yields 1.
                dialog.selectCommand.execute((safeUnbox(dialog.selectedIndex.get()) + 1) % dialog.images.size());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask, so this bit alone refreshes all views.
            mDirtyFlags = 0x10L;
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
        // Other variable ids are left unhandled and return false.
        if (BR.MoreGameDialog == variableId) {
            setViewModel((MoreGameDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MoreGameDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.MoreGameDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, sent for whole-value changes, dirties a slot.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1 << n: 0x1 for images, 0x2 for selectedIndex and 0x4 for
            // selectedTitle.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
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
        MoreGameDialog viewModel = mViewModel;
        // 0x1b covers images, selectedIndex, the view model or invalidate, which are all the
        // inputs of the banner image.
        if ((dirtyFlags & 0x1bL) != 0) {
            ObservableList<String> images = viewModel != null ? viewModel.images : null;
            // The list is registered directly because read accepts only ObservableField; a change
            // to the list then reruns this block.
            updateRegistration(0, images);
            // A null field or a null value unboxes to index 0.
            int index = safeUnbox(read(1, viewModel != null ? viewModel.selectedIndex : null));
            // An index outside 0 to size-1, such as 3 with three images, or a null list loads
            // null.
            ImageViewBindingAdapters.loadImage(this.bannerImage,
                    images != null && index >= 0 && index < images.size() ? images.get(index) : null,
                    0, 0, false, false, false, false, 0.0f, null);
        }
        // A title change (0x4) rewrites only the text and leaves the image alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText,
                    read(2, viewModel != null ? viewModel.selectedTitle : null));
        }
        // The buttons depend only on the view model, so selection and title changes never rebind
        // them.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.clickCommand(this.nextTimeButton,
                    viewModel != null ? viewModel.nextTimeCommand : null, false);
            ViewBindingAdapters.clickCommand(this.downloadButton,
                    viewModel != null ? viewModel.downloadCommand : null, false);
        }
    }
}
