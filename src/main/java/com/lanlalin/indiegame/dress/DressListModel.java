/*
 * Supplies the data and the row view models for one dress list. It picks the DressRepository call
 * according to the list type and gives every row the same slot map. The type-0 list listens on its
 * own insert token, which lets DressViewModel add newly worn items to it.
 */
package com.lanlalin.indiegame.dress;

import android.content.Context;

import androidx.databinding.ObservableMap;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.DressItem;
import com.lanlalin.indiegame.api.DressRepository;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DressListModel extends DataListModel<DressItem> {
    private int type;
    private ObservableMap<Long, String> dressMap;

    public DressListModel(Context context, int hintResId, int type, ObservableMap<Long, String> dressMap) {
        super(context, hintResId);
        this.type = type;
        this.dressMap = dressMap;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<DressItem> item) {
        // Every position uses the one item_dress row layout, which matches the view type count of
        // 1.
        itemBinding.set(41, R.layout.item_dress);
    }

    public void onLoad(OnResponseListener<List<DressItem>> listener) {
        // Routing by type: 0 loads the defaults; 3 and 5 go to loadDressItems; 6 uses "v2" with
        // typeId 5; any other type uses "v1" with the type itself, so type 2 requests typeId 2.
        if (this.type == 0) {
            DressRepository.loadDefaultDressItems(this.context, listener);
        } else if (this.type != 3 && this.type != 5) {
            if (this.type == 6) {
                DressRepository.loadDressItemsByType(this.context, "v2", (long)(this.type - 1), listener);
            } else {
                DressRepository.loadDressItemsByType(this.context, "v1", (long)this.type, listener);
            }
        } else {
            // Type 5 is requested as 6, type 3 as is
            DressRepository.loadDressItems(this.context, this.type == 5 ? this.type + 1 : this.type, listener);
        }

    }

    public String getRefreshToken() {
        return "token.refresh.decoration.list";
    }

    /**
     * Each row gets this list's type, which decides whether it reacts to deletions, and the shared
     * map.
     */
    public ListItemViewModel<DressItem> getItemViewModel(DressItem dressItem) {
        return new DressItemViewModel(this.context, dressItem, this.type, this.dressMap);
    }

    public String getInsertToken() {
        // The type-0 list uses this separate token, and it is the token DressViewModel sends its
        // inserts to.
        return this.type == 0 ? "token.decoration.total.item.insert" : super.getInsertToken();
    }
}
