package com.lanlalin.indiegame.view.activity.inbox;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

/**
 * The mailbox screen.
 */
public class InboxActivity extends HideNavigationActivity<InboxViewModel, ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    protected InboxViewModel getViewModel() {
        return new InboxViewModel();
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, InboxViewModel viewModel) {
        binding.setVariable(BR.inboxViewModel, viewModel);
    }
}
