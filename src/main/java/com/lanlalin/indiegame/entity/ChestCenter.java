/*
 * Lazy singleton: newInstance creates one ChestCenter on first call and returns that same one
 * afterwards, so its integral field, starting at 0, is shared everywhere.
 */
package com.lanlalin.indiegame.entity;

import androidx.databinding.ObservableField;

/**
 * Process-wide chest state: the player's chest points.
 */
public class ChestCenter {
    private static ChestCenter instance;
    public ObservableField<Integer> integral = new ObservableField<>(0);

    public static ChestCenter newInstance() {
        if (instance == null) {
            instance = new ChestCenter();
        }
        return instance;
    }
}
