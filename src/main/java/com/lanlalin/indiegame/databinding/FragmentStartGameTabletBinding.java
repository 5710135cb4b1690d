package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout-sw600dp variant of fragment_start_game, which has the phone layout's slots.
 */
public class FragmentStartGameTabletBinding extends FragmentStartGameBinding {

    public FragmentStartGameTabletBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
