/*
 * Supplies a paged list of games for one mode and type id: each page is requested from
 * IndieGameRepository and filtered through GameFilterListener, and each item becomes a
 * MoreGameItemViewModel bound to a single row layout.
 */
package com.lanlalin.indiegame.moregame;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.IndieGameRepository;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MoreGameListModel extends PageListModel<Game> {
    private String gameMode;
    private long typeId;

    public MoreGameListModel(Context context, int emptyViewResId, String model, long typeId) {
        super(context, emptyViewResId);
        this.gameMode = model;
        this.typeId = typeId;
    }

    @Override
    public ListItemViewModel<Game> getItemViewModel(Game item) {
        return new MoreGameItemViewModel(context, item);
    }

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position,
                       ListItemViewModel<Game> itemViewModel) {
        itemBinding.set(41, R.layout.item_more_game_mode);
    }

    @Override
    public void onLoad(int nextPage, int pageSize, OnResponseListener<PageData<Game>> responseListener) {
        // Besides page and size, the current item count is sent; since filtered games never reach
        // getData(), this count covers only the games actually shown.
        IndieGameRepository.loadGamesByType(context, nextPage, pageSize, gameMode,
                typeId, "dsc", getData().size(), new GameFilterListener(this, responseListener));
    }
}
