/*
 * Backs one row of a dress list, and tapping the row toggles whether its item is worn. All rows of
 * a list share one map from typeId to the worn resourceId. The map is seeded here from items the
 * server reports with status 1 and is updated by the reply listeners. Rows listen on Messenger so
 * they can deselect themselves when another item takes their slot. onDestroy must run to drop
 * those registrations.
 */
package com.lanlalin.indiegame.dress;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.entity.DressItem;

public class DressItemViewModel extends ListItemViewModel<DressItem> {
    /**
     * Also serves as the loading flag handed to DressController, so the reply listeners set it
     * directly: true after an item is put on, false after it is taken off.
     */
    public ObservableField<Boolean> selected = new ObservableField(false);
    public ReplyCommand clickCommand;
    private int type;
    private ObservableMap<Long, String> dressMap;
    private final DressController dressController;

    public DressItemViewModel(Context context, DressItem item, int type, ObservableMap<Long, String> dressMap) {
        super(context, item);
        this.clickCommand = new ReplyCommand(() -> {
            this.onItemClick();
        });
        this.type = type;
        this.dressMap = dressMap;
        if (item.getStatus() == 1) {
            this.dressMap.put(item.getTypeId(), item.getResourceId());
        }

        this.dressController = new DressController();
        this.selected.set(item.getStatus() == 1);
        this.registerMessages();
    }

    private void registerMessages() {
        Messenger.getDefault().register(this, "token.decoration.item.status", Long.class, (typeId) -> {
            // Deselects only when this row is worn in the broadcast slot and the map now holds a
            // different resource; a null resourceId leaves the row unchanged.
            if (((DressItem)this.item).getTypeId() == typeId && (Boolean)this.selected.get() && ((DressItem)this.item).getResourceId() != null && !((DressItem)this.item).getResourceId().equals(this.dressMap.get(((DressItem)this.item).getTypeId()))) {
                this.selected.set(false);
            }

        });
        // Only lists of type 1 and 3 react to deletion. A worn row whose resourceId contains the
        // deleted name is taken off through the same path as a tap.
        if (this.type == 1 || this.type == 3) {
            Messenger.getDefault().register(this, "token.decoration.total.item.delete", String.class, (resourceName) -> {
                if ((Boolean)this.selected.get() && ((DressItem)this.item).getResourceId().contains(resourceName)) {
                    this.dressController.wearResource(this.context, ((DressItem)this.item).getResourceId(), ((DressItem)this.item).getId(), this.selected, ((DressItem)this.item).getTypeId(), this.dressMap);
                }

            });
        }

    }

    private void onItemClick() {
        // Selected means worn, so a tap on a selected row takes the item off; otherwise the tap
        // puts it on.
        if ((Boolean)this.selected.get()) {
            this.dressController.wearResource(this.context, ((DressItem)this.item).getResourceId(), ((DressItem)this.item).getId(), this.selected, ((DressItem)this.item).getTypeId(), this.dressMap);
        } else {
            this.dressController.wearItem(this.context, (DressItem)this.item, this.selected, this.dressMap);
        }

    }

    @Override
    public DressItem getItem() {
        return (DressItem)super.getItem();
    }

    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
