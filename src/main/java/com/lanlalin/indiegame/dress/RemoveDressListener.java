/*
 * Handles the server reply after DressController.wearResource asks to take an item off. On success
 * it clears the row's selected flag and its slot entry, works out which resource the avatar falls
 * back to, and broadcasts the change. Both failure paths show the same toast. Every outcome ends
 * with 2 on the loading-finish token.
 */
package com.lanlalin.indiegame.dress;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.DressItem;
import com.lanlalin.indiegame.helper.DressHelper;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;

class RemoveDressListener extends OnResponseListener {
    final DressController owner;
    final ObservableField loadingFlag;
    final ObservableMap dressMap;
    /**
     * Holds the typeId that DressController passes, which is also the key of the slot map.
     */
    final long itemId;
    final String resourceName;
    final Context context;

    RemoveDressListener(DressController owner, ObservableField loadingFlag, ObservableMap dressMap, long itemId, String resourceName, Context context) {
        this.owner = owner;
        this.loadingFlag = loadingFlag;
        this.dressMap = dressMap;
        this.itemId = itemId;
        this.resourceName = resourceName;
        this.context = context;
    }

    public void onError(int code, String errorMessage) {
        ToastHelper.showErrorTipShort(this.context, R.string.dress_failed);
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
    }

    public void onServerError(int code) {
        ToastHelper.showErrorTipShort(this.context, R.string.dress_failed);
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
    }

    public void onSuccess(Object result) {
        // The flag is the row's selected field, so the row shows as not worn from here on.
        this.loadingFlag.set(false);
        this.dressMap.remove(this.itemId);
        String resourcePrefix = DressHelper.resolveAssetName(this.resourceName);
        if (resourcePrefix == null) {
            // Fall back to a default resource derived from the removed one
            String[] tmpList = this.resourceName.split("\\.");
            // With "x.3" the split gives two parts and the result is "x.0". A name without a dot
            // gives "0-0-0-0". Three or more parts leave the value null, and null is what gets
            // sent.
            if (tmpList.length == 2) {
                resourcePrefix = tmpList[0] + ".0";
            } else if (tmpList.length == 1) {
                resourcePrefix = "0-0-0-0";
            }
        }

        this.owner.sendChangeClothes(resourcePrefix);
        // Built from the slot key with false, this is the counterpart of the item that
        // AddDressListener sends on the same token.
        DressItem tmpItem = new DressItem(this.itemId, false);
        Messenger.getDefault().send(tmpItem, "token.decoration.detail.change");
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
        MessageBus.getInstance().send("main.receiver.refresh.user.dress");
    }
}
