/*
 * Paged list model for one decoration type: onLoad fetches each requested page of that type from
 * ShopApi, and each item is wrapped in a ShopDressItemViewModel that shares the type and the
 * worn-resource list. Every row uses item_shop bound through BR.ViewModel, and the refresh token
 * lets a message sent elsewhere reload the list.
 */
package com.lanlalin.indiegame.ui.page.dress;

import android.content.Context;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.indiegame.api.ShopApi;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The shop's items of one type, in every currency, page by page; reloaded after a purchase.
 */
public class ShopDressListModel extends PageListModel<ShopDecorationInfo> {
    private final int type;
    /**
     * The same list instance goes to every item view model, which uses it on deselect to restore
     * what was worn when the tab opened; it may be null.
     */
    private final List<String> wornResources;

    public ShopDressListModel(Context context, int emptyTextId, int type, List<String> wornResources) {
        super(context, emptyTextId);
        this.type = type;
        this.wornResources = wornResources;
    }

    @Override
    public ListItemViewModel<ShopDecorationInfo> getItemViewModel(ShopDecorationInfo item) {
        return new ShopDressItemViewModel(context, item, type, wornResources);
    }

    @Override
    public int getViewTypeCount() {
        // Only one row layout is used, so there is a single view type.
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<ShopDecorationInfo> item) {
        itemBinding.set(BR.ViewModel, R.layout.item_shop);
    }

    @Override
    public void onLoad(int pageIndex, int pageSize, OnResponseListener<PageData<ShopDecorationInfo>> listener) {
        ShopApi.loadDecorations(context, type, 0, pageIndex, pageSize, listener);
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.shop.list";
    }
}
