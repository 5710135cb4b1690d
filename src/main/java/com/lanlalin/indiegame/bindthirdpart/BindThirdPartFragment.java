/*
 * Supplies the third-party binding screen to TemplateFragment: its layout resource, a
 * BindThirdPartViewModel created on the fragment's context, and the step that hands that view
 * model to the generated binding.
 */
package com.lanlalin.indiegame.bindthirdpart;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.BindThirdPartBinding;

public class BindThirdPartFragment extends TemplateFragment<BindThirdPartViewModel, BindThirdPartBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_third_part;
    }

    @Override
    protected BindThirdPartViewModel getViewModel() {
        return new BindThirdPartViewModel(context);
    }

    @Override
    protected void bindViewModel(BindThirdPartBinding binding, BindThirdPartViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
