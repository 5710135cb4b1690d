/*
 * Ties fragment_set_password to a SetPasswordViewModel: getViewModel builds the model from the
 * fragment's context, and bindViewModel hands it to the generated binding so the layout can reach
 * its fields and commands.
 */
package com.lanlalin.indiegame.ui.fragment.setpassword;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.FragmentSetPasswordBinding;

/**
 * The set-password tab of the account safety screen.
 */
public class SetPasswordFragment extends TemplateFragment<SetPasswordViewModel, FragmentSetPasswordBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected SetPasswordViewModel getViewModel() {
        return new SetPasswordViewModel(context);
    }

    @Override
    protected void bindViewModel(FragmentSetPasswordBinding binding, SetPasswordViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
