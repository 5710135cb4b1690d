package com.lanlalin.indiegame.view.activity.join;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

/**
 * Enters the game passed under "enter.game.info": its view model checks the map resources,
 * requests a dispatch and starts the engine.
 */
public class EnterGameActivity extends HideNavigationActivity<EnterGameViewModel, ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_game;
    }

    @Override
    protected EnterGameViewModel getViewModel() {
        return new EnterGameViewModel(this, (Game) getIntent().getSerializableExtra("enter.game.info"));
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, EnterGameViewModel viewModel) {
        binding.setVariable(BR.enterGameViewModel, viewModel);
    }
}
