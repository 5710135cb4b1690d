/*
 * Hosts the friend screen: it supplies the friend layout, creates a FriendViewModel from the
 * fragment's context, and sets it as the binding's view model.
 */
package com.lanlalin.indiegame.friend.ui;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.FragmentFriendBinding;

public class FriendFragment extends TemplateFragment<FriendViewModel,FragmentFriendBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected FriendViewModel getViewModel() {
        return new FriendViewModel(context);
    }

    @Override
    protected void bindViewModel(FragmentFriendBinding binding, FriendViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

}
