/*
 * Abstract base that keeps the FriendViewModel for the friend fragment layout;
 * FragmentFriendBinding2 implements setViewModel to store the model and request a rebind.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.friend.ui.FriendViewModel;

/**
 * Type FriendFragment holds; FragmentFriendBinding2 binds fragment_friend.
 */
public abstract class FragmentFriendBinding extends ViewDataBinding {

    protected FriendViewModel mViewModel;

    protected FragmentFriendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable FriendViewModel viewModel);
}
