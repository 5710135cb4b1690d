/*
 * Abstract binding base keeping a MoreGameViewModel from the moregame package, a different class
 * from the one MoreGameBinding holds, in a protected field; arguments go straight to
 * ViewDataBinding.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.moregame.MoreGameViewModel;

/**
 * Type MoreGameModeFragment holds; FragmentMoreGameModeBinding binds fragment_more_game_mode.
 */
public abstract class MoreGameModeBinding extends ViewDataBinding {

    protected MoreGameViewModel mViewModel;

    protected MoreGameModeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable MoreGameViewModel viewModel);
}
