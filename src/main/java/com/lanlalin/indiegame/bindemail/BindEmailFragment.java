/*
 * Supplies the email-binding screen to TemplateFragment: the layout to inflate, a new
 * BindEmailViewModel built on the fragment's context, and the step that hands that view model to
 * the generated binding.
 */
package com.lanlalin.indiegame.bindemail;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.BindEmailBinding;

public class BindEmailFragment extends TemplateFragment<BindEmailViewModel, BindEmailBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email;
    }

    @Override
    protected BindEmailViewModel getViewModel() {
        return new BindEmailViewModel(context);
    }

    @Override
    protected void bindViewModel(BindEmailBinding binding, BindEmailViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
