/*
 * Owns the paged more-games list for one mode and type id, passing the no_data string as its
 * empty-view resource.
 */
package com.lanlalin.indiegame.moregame;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.indiegame.blockFortnite.R;

public class MoreGameViewModel extends ViewModel {
    public final MoreGameListModel gameListModel;
    private Context context;

    public MoreGameViewModel(Context context, String model, long typeId) {
        this.context = context;
        gameListModel = new MoreGameListModel(context, R.string.no_data, model, typeId);
    }
}
