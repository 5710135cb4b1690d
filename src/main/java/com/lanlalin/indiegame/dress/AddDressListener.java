/*
 * Handles the server reply after DressController.wearItem asks to put an item on. On success it
 * records the item in the shared slot map, marks it selected and tells the avatar to change
 * clothes. It then broadcasts the change over Messenger and MessageBus so that other rows, lists
 * and screens refresh. Every outcome ends by sending 2 on the loading-finish token, which pairs
 * with the 1 that wearItem sent before the request.
 */
package com.lanlalin.indiegame.dress;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.errorhandler.TribeErrorHandler;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.DressItem;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;

class AddDressListener extends OnResponseListener<DressItem> {
    final DressController owner;
    final ObservableField loadingFlag;
    final ObservableMap dressMap;
    final Context context;

    AddDressListener(DressController owner, ObservableField loadingFlag, ObservableMap dressMap, Context context) {
        this.owner = owner;
        this.loadingFlag = loadingFlag;
        this.dressMap = dressMap;
        this.context = context;
    }

    public void onSuccess(DressItem result) {
        // The flag that DressItemViewModel passes in is its own selected field, so this marks the
        // tapped row as worn.
        this.loadingFlag.set(true);
        this.dressMap.put(result.getTypeId(), result.getResourceId());
        this.owner.sendChangeClothes(result.getResourceId());
        // Items with typeId 0 are not announced to the type-0 list.
        if (result.getTypeId() != 0L) {
            Messenger.getDefault().send(result, "token.add.decoration");
        }

        // The map is updated before this is sent, so other rows in the same typeId slot compare
        // their resourceId against the new entry and deselect themselves.
        Messenger.getDefault().send(result.getTypeId(), "token.decoration.item.status");
        Messenger.getDefault().send(result.setAdd(true), "token.decoration.detail.change");
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
        MessageBus.getInstance().send("main.receiver.refresh.user.dress");
    }

    public void onError(int code, String errorMessage) {
        TribeErrorHandler.showError(this.context, code);
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
    }

    public void onServerError(int code) {
        ToastHelper.showErrorTipShort(this.context, R.string.dress_failed);
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
    }
}
