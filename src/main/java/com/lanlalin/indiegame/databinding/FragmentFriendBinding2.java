/*
 * Binds the friend screen to a FriendViewModel: a tab group whose checked changes go to the
 * model's command, a count of new friends, a refresh button, and two DataRecyclerViews of which
 * only the one for the selected tab is visible. newFriendCount and recommendTabSelected are
 * observed through read, so a change in either rebinds only its own views. The commands and the
 * two list models are plain fields, set again only when setViewModel or invalidateAll runs. Dirty
 * bits are collected under the object's lock and consumed by executeBindings.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.friend.ui.FriendViewModel;

/**
 * Binds a FriendViewModel: the recommend/friend tabs, the new friend count, the refresh button and
 * the two lists, of which the selected tab shows one. Local fields 0-1 are newFriendCount and
 * recommendTabSelected with dirty bits 0x1-0x2; 0x4 is the view model, 0x8 invalidateAll.
 */
public class FragmentFriendBinding2 extends FragmentFriendBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final RadioGroup tabGroup;
    @NonNull
    private final TextView countText;
    @NonNull
    private final Button refreshButton;
    @NonNull
    private final DataRecyclerView recommendRecycler;
    @NonNull
    private final DataRecyclerView friendRecycler;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentFriendBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, from the root through the friend recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentFriendBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the two observables read below.
        super(bindingComponent, root, 2);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tabGroup = (RadioGroup) bindings[1];
        this.tabGroup.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.refreshButton = (Button) bindings[3];
        this.refreshButton.setTag(null);
        this.recommendRecycler = (DataRecyclerView) bindings[4];
        this.recommendRecycler.setTag(null);
        this.friendRecycler = (DataRecyclerView) bindings[5];
        this.friendRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.FriendViewModel == variableId) {
            setViewModel((FriendViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FriendViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.FriendViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local ids 0 and 1 give bits 0x1 and 0x2, below the model bit 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registration comes before the read, so a model swap moves the listeners to the new
     * observables; a null field unregisters its slot and reads as null.
     */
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
        FriendViewModel viewModel = mViewModel;
        // 0xd is count 0x1 plus model 0x4 plus invalidateAll 0x8. A change to newFriendCount sets
        // 0x1, which matches only this block, so only the count text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox makes a missing model or count show as zero.
            TextViewBindingAdapter.setText(this.countText,
                    String.valueOf(safeUnbox(read(0, viewModel != null ? viewModel.newFriendCount : null))));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model the flag unboxes to false, so the friend list shows and the recommend
            // list hides; the two visibilities are always opposite.
            boolean recommend = safeUnbox(read(1, viewModel != null ? viewModel.recommendTabSelected : null));
            this.recommendRecycler.setVisibility(recommend ? View.VISIBLE : View.GONE);
            this.friendRecycler.setVisibility(recommend ? View.GONE : View.VISIBLE);
        }
        // 0xc holds only the model and invalidateAll bits, so toggling the tab flag changes which
        // list is visible without handing the lists to the recyclers again.
        if ((dirtyFlags & 0xcL) != 0) {
            RadioGroupBindingAdapters.onCheckedChangedCommand(this.tabGroup,
                    viewModel != null ? viewModel.checkedChangeCommand : null);
            ViewBindingAdapters.clickCommand(this.refreshButton,
                    viewModel != null ? viewModel.refreshCommand : null, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recommendRecycler,
                    null, viewModel != null ? viewModel.recommendModel : null, null, false, null, false, 0);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.friendRecycler,
                    null, viewModel != null ? viewModel.friendModel : null, null, false, null, false, 0);
        }
    }
}
