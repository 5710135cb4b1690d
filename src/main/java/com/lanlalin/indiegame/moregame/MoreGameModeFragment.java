/*
 * Binds a MoreGameViewModel to the more-games layout, building it from the fragment's arguments.
 */
package com.lanlalin.indiegame.moregame;

import android.os.Bundle;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.MoreGameModeBinding;

public class MoreGameModeFragment extends TemplateFragment<MoreGameViewModel, MoreGameModeBinding> {
    @Override
    protected void bindViewModel(MoreGameModeBinding binding, MoreGameViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_game_mode;
    }

    @Override
    protected MoreGameViewModel getViewModel() {
        // With arguments, mode and type come from "all.game.mode" and "all.game.type", and a
        // missing type reads as 0 by Bundle's default; without arguments the "appreciation" mode
        // with type 0 is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String model = bundle.getString("all.game.mode");
            int id = bundle.getInt("all.game.type");
            return new MoreGameViewModel(context, model, id);
        }
        return new MoreGameViewModel(context, "appreciation", 0L);
    }
}
