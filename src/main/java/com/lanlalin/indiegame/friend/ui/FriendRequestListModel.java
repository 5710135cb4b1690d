/*
 * Supplies the paged friend request list. Each page load asks FriendRepository for requests at the
 * given page index and size. Each item becomes a FriendRequestItemViewModel bound to one row
 * layout.
 */
package com.lanlalin.indiegame.friend.ui;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.indiegame.api.FriendRepository;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.FriendRequests;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 好友邀请列表的model
 */
public class FriendRequestListModel extends PageListModel<FriendRequests> {

    public FriendRequestListModel(Context context, int emptyViewRes) {
        super(context, emptyViewRes);
    }

    @Override
    public ListItemViewModel<FriendRequests> getItemViewModel(FriendRequests item) {
        return new FriendRequestItemViewModel(context, item);
    }

    @Override
    public int getViewTypeCount() {
        // A single view type, which matches onBind giving every row the same layout.
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<FriendRequests> item) {
        // Position and item are not used: every row gets the same layout with the same first
        // argument.
        itemBinding.set(41, R.layout.item_friend_new);
    }

    @Override
    public void onLoad(int pageIndex, int pageSize,
                       OnResponseListener<PageData<FriendRequests>> listener) {
        // The pager's listener is not passed straight to the repository; it is wrapped in a
        // FriendRequestResponseListener together with this model.
        FriendRepository.loadFriendRequests(context, pageIndex, pageSize,
                new FriendRequestResponseListener(this, listener));
    }
}
