/*
 * Starts the requests that put a dress item on or take it off, and gives both reply listeners one
 * shared way to tell the avatar which resource to show. Each request first sends 1 on the
 * loading-finish token, and the listener sends 2 later whatever the outcome.
 */
package com.lanlalin.indiegame.dress;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.api.DressRepository;
import com.lanlalin.indiegame.entity.DressItem;

public class DressController {
    public DressController() {
    }

    public void wearItem(final Context context, final DressItem dressItem, final ObservableField<Boolean> loadingFlag, final ObservableMap<Long, String> dressMap) {
        Messenger.getDefault().send(1, "token.decoration.loading.finish.type");
        DressRepository.getDressItem(context, dressItem.getId(), new AddDressListener(this, loadingFlag, dressMap, context));
    }

    public void wearResource(final Context context, final String resourceName, long itemId, final ObservableField<Boolean> loadingFlag, long typeId, final ObservableMap<Long, String> dressMap) {
        Messenger.getDefault().send(1, "token.decoration.loading.finish.type");
        // RemoveDressListener receives typeId in its itemId slot, so the dressMap entry it removes
        // is this item's slot.
        DressRepository.getDressItemState(context, itemId, new RemoveDressListener(this, loadingFlag, dressMap, typeId, resourceName, context));
    }

    final void sendChangeClothes(String resourceId) {
        Messenger.getDefault().send(resourceId, "token.change.clothes");
    }
}
