/*
 * Owns the slot map for one dress screen and the list built on it. For the type-0 list it also
 * listens for items worn elsewhere and puts any item not yet shown at the top of the list.
 */
package com.lanlalin.indiegame.dress;

import android.content.Context;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.DressItem;

import java.util.ArrayList;
import java.util.List;

public class DressViewModel extends ViewModel {
    public DressListModel dressList;
    /**
     * One map per screen, shared by the list model and by every row it creates.
     */
    private ObservableMap<Long, String> dressMap = new ObservableArrayMap();
    private Context context;

    public DressViewModel(Context context, int type) {
        this.context = context;
        this.dressList = new DressListModel(context, R.string.not_goods, type, this.dressMap);
        this.registerAddListener(type);
    }

    private void registerAddListener(int type) {
        if (type == 0) {
            Messenger.getDefault().register(this, "token.add.decoration", DressItem.class, (item) -> {
                List<Long> dressItemIds = new ArrayList();
                for (DressItem dressItem : this.dressList.getData()) {
                    dressItemIds.add(dressItem.getId());
                }

                // An item already in the list is skipped, and so is every item while the list is
                // still empty. For example, with ids 4 and 7 loaded, a worn item with id 9 is
                // inserted first.
                if (!dressItemIds.contains(item.getId()) && dressItemIds.size() != 0) {
                    Messenger.getDefault().send(InsertMsg.createFirst(item), this.dressList.getInsertToken());
                }

            });
        }

    }

    /**
     * Drops the add-decoration registration so the Messenger stops calling back into this view
     * model.
     */
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
