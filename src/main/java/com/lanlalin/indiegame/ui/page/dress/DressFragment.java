package com.lanlalin.indiegame.ui.page.dress;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * One tab of the shop (fragment_shop); its arguments carry "dress.type" and "shop.dress.list".
 */
public class DressFragment extends TemplateFragment<ViewModel, ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected ViewModel getViewModel() {
        return new ViewModel();
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
    }
}
