package com.lanlalin.indiegame.bindthirdpart;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * View model of the third-party account tab. No third-party sign-in is offered, so it holds no
 * state.
 */
public class BindThirdPartViewModel extends ViewModel {
    final Context context;

    public BindThirdPartViewModel(Context context) {
        this.context = context;
    }
}
