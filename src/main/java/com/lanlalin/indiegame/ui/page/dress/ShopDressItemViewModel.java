package com.lanlalin.indiegame.ui.page.dress;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.helper.DressHelper;

import java.util.List;

/**
 * One shop item: a tap tries it on and puts it in the cart, a second tap takes it off again. Trying
 * on another item of its typeId takes it off.
 */
public class ShopDressItemViewModel extends ListItemViewModel<ShopDecorationInfo> {
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ReplyCommand clickCommand = new ReplyCommand(this::onItemClick);
    private final List<String> wornResources;

    public ShopDressItemViewModel(Context context, ShopDecorationInfo item, int type, List<String> wornResources) {
        super(context, item);
        this.wornResources = wornResources;
        Messenger.getDefault().register(this, "token.decoration.detail.change", ShopDecorationInfo.class, info -> {
            if (info != item && info.isAdd() && info.getTypeId() == item.getTypeId()) {
                selected.set(false);
            }
        });
        // As in the dress room, only types 1 and 3 take off what the clear buttons name.
        if (type == 1 || type == 3) {
            Messenger.getDefault().register(this, "token.decoration.total.item.delete", String.class, part -> {
                if (selected.get() && item.getResourceId().contains(part)) {
                    onItemClick();
                }
            });
        }
    }

    private void onItemClick() {
        selected.set(!selected.get());
        Messenger.getDefault().send(selected.get() ? item.getResourceId() : wornOrDefault(), "token.change.clothes");
        Messenger.getDefault().send(item.setAdd(selected.get()), "token.decoration.detail.change");
    }

    /** What the preview goes back to: the resource of the same part worn when the tab opened, else the part's default. */
    private String wornOrDefault() {
        String part = item.getResourceId().split("\\.")[0] + ".";
        if (wornResources != null) {
            for (String worn : wornResources) {
                if (worn.startsWith(part)) {
                    return worn;
                }
            }
        }
        return DressHelper.resolveAssetName(item.getResourceId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
