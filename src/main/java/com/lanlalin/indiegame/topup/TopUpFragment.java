/*
 * Wires the top-up page into the template fragment: a new TopUpViewModel is built from the
 * fragment's context, fragment_top_up is the layout, and the view model is set on the generated
 * FragmentTopUpBinding.
 */
package com.lanlalin.indiegame.topup;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.FragmentTopUpBinding;

/**
 * The view entry for the top up page.
 */
public class TopUpFragment extends TemplateFragment<TopUpViewModel, FragmentTopUpBinding> {

    @Override
    protected TopUpViewModel getViewModel() {
        return new TopUpViewModel(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_up;
    }

    @Override
    protected void bindViewModel(FragmentTopUpBinding binding, TopUpViewModel viewModel) {
        binding.setViewModel(viewModel);
    }


}
