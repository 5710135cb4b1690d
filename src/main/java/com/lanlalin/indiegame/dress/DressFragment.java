/*
 * Hosts one dress list, picks which list from the int stored under "dress.type" in the fragment
 * arguments, and binds the resulting view model to fragment_dress.
 */
package com.lanlalin.indiegame.dress;

import android.os.Bundle;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DressFragmentBinding;

public class DressFragment extends TemplateFragment<DressViewModel, DressFragmentBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dress;
    }

    @Override
    protected DressViewModel getViewModel() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without it gets the same
            // type-0 list as having no bundle at all.
            return new DressViewModel(context, bundle.getInt("dress.type"));
        } else {
            return new DressViewModel(context, 0);
        }
    }

    @Override
    protected void bindViewModel(DressFragmentBinding binding, DressViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
