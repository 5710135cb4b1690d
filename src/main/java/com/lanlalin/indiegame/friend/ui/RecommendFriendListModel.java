/*
 * Supplies the recommended friend list as a single non-paged load. It fetches from
 * FriendRepository through a RecommendListResponseListener, which reorders the result before
 * passing it to the caller's listener. Each entity becomes a RecommendFriendItemViewModel bound to
 * one row layout.
 */
package com.lanlalin.indiegame.friend.ui;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.api.FriendRepository;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.RecommendFriendEntity;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 推荐好友列表的model
 */
public class RecommendFriendListModel extends DataListModel<RecommendFriendEntity> {
    public RecommendFriendListModel(Context context, int emptyViewRes) {
        super(context, emptyViewRes);
    }

    @Override
    public ListItemViewModel<RecommendFriendEntity> getItemViewModel(RecommendFriendEntity item) {
        return new RecommendFriendItemViewModel(context, item);
    }

    @Override
    public String getRefreshToken() {
        // FriendViewModel's refresh command sends its message on this same token string.
        return "token.refresh.recommend.friend";
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<RecommendFriendEntity> item) {
        // Every row gets the same layout, which agrees with the single view type above.
        itemBinding.set(41, R.layout.item_friend_recommend);
    }

    @Override
    public void onLoad(OnResponseListener<List<RecommendFriendEntity>> listener) {
        FriendRepository.loadRecommendFriends(context,
                new RecommendListResponseListener(this, listener));
    }
}
