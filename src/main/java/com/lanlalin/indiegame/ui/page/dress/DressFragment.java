package com.lanlalin.indiegame.ui.page.dress;

import android.os.Bundle;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.FragmentShopBinding;

/**
 * One tab of the shop (fragment_shop); its arguments carry "dress.type" and "shop.dress.list" (the
 * resources worn when the tab opened).
 */
public class DressFragment extends TemplateFragment<ShopDressViewModel, FragmentShopBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected ShopDressViewModel getViewModel() {
        Bundle bundle = getArguments();
        return new ShopDressViewModel(context, bundle.getInt("dress.type"), bundle.getStringArrayList("shop.dress.list"));
    }

    @Override
    protected void bindViewModel(FragmentShopBinding binding, ShopDressViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
