/*
 * Holds the list model for a dress shop page, built from the context, the page type and the worn
 * resources, with R.string.not_goods passed along.
 */
package com.lanlalin.indiegame.ui.page.dress;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.indiegame.blockFortnite.R;

import java.util.List;

public class ShopDressViewModel extends ViewModel {
    public ShopDressListModel dressList;

    public ShopDressViewModel(Context context, int type, List<String> wornResources) {
        dressList = new ShopDressListModel(context, R.string.not_goods, type, wornResources);
    }
}
