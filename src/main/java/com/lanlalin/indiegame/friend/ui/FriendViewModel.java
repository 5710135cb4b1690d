/*
 * Drives the friend screen with a recommended friends list, a paged friend request list and an
 * inbox model. The radio group's checked id sets recommendTabSelected and reports a tab event. The
 * refresh command sends a refresh message on the same token the recommend list model returns as
 * its refresh token. newFriendCount follows Integer messages on the new friend count token from
 * construction until onDestroy unregisters this model.
 */
package com.lanlalin.indiegame.friend.ui;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.activity.inbox.InboxViewModel;

public class FriendViewModel extends ViewModel {
    public RecommendFriendListModel recommendModel;
    public FriendRequestListModel friendModel;
    public InboxViewModel inboxModel = new InboxViewModel();
    public ObservableField<Integer> newFriendCount = new ObservableField<>(0);
    public ObservableField<Boolean> recommendTabSelected = new ObservableField<>(true);

    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand =
            new ReplyCommand<>(item -> onTabChanged(item.getCheckedId()));

    public ReplyCommand refreshCommand = new ReplyCommand(() -> {
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.recommend.friend");
    });
    private Context context;

    public FriendViewModel(Context context) {
        this.context = context;

        recommendModel = new RecommendFriendListModel(context, R.string.no_data);
        friendModel = new FriendRequestListModel(context, R.string.no_data);

        // Called once at construction, so the recommend tab starts selected and its event is
        // reported before any tap.
        onTabChanged(R.id.rbRecommend);

        registerMessenger();
    }

    private void onTabChanged(@IdRes int id) {
        // An id that matches neither radio button leaves recommendTabSelected unchanged and
        // reports nothing.
        switch (id) {
            case R.id.rbRecommend:
                recommendTabSelected.set(true);
                ReportDataAdapter.onEvent(context, "friend_recommed_time");
                break;
            case R.id.rbFriend:
                recommendTabSelected.set(false);
                ReportDataAdapter.onEvent(context, "friend_new_time");
                break;
        }
    }

    private void registerMessenger() {
        //注册好友邀请数变化消息
        Messenger.getDefault().register(this,
                "token.new.friend.count",
                Integer.class,
                newFriendCount::set);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops count messages from reaching a destroyed model.
        Messenger.getDefault().unregister(this);
    }
}
