/*
 * Shows the more-games screen: it supplies the layout and creates a MoreGameViewModel for this
 * activity, binding it so the layout can reach the view model's tab and close commands.
 */
package com.lanlalin.indiegame.view.activity.moregame;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.MoreGameBinding;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

public class MoreGameActivity extends HideNavigationActivity<MoreGameViewModel, MoreGameBinding> {
    @Override
    protected void bindViewModel(MoreGameBinding binding, MoreGameViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_game;
    }

    @Override
    protected MoreGameViewModel getViewModel() {
        return new MoreGameViewModel(this);
    }
}
