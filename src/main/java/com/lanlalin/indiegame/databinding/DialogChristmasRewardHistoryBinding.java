package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogChristmasRewardHistoryBinding extends PlainLayoutBinding {

    public DialogChristmasRewardHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
