/*
 * Full-screen mailbox page. It inflates fragment_inbox, builds a fresh InboxViewModel and sets it
 * on the binding, which drives the mail list and the opened mail. Lifecycle calls reach that view
 * model through the base class.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.FragmentInboxBinding;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

/**
 * The mailbox screen.
 */
public class InboxActivity extends HideNavigationActivity<InboxViewModel, FragmentInboxBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    protected InboxViewModel getViewModel() {
        return new InboxViewModel();
    }

    @Override
    protected void bindViewModel(FragmentInboxBinding binding, InboxViewModel viewModel) {
        binding.setInboxViewModel(viewModel);
    }
}
