/*
 * Owns the top-up list model, which is created once at construction with the page context and the
 * not_goods string as its emptyText.
 */
package com.lanlalin.indiegame.topup;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * The view model for TopUpFragment.
 */
public class TopUpViewModel extends ViewModel {
    public final TopUpListModel listModel;
    private Context context;

    public TopUpViewModel(Context context) {
        this.context = context;
        this.listModel = new TopUpListModel(context, R.string.not_goods);
    }
}
