package com.lanlalin.indiegame.ui.fragment.setpassword;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * The set-password tab of the account safety screen.
 */
public class SetPasswordFragment extends TemplateFragment<ViewModel, ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected ViewModel getViewModel() {
        return new ViewModel();
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
    }
}
