/*
 * One row in the points reward list. Tapping the row sends selection messages through Messenger
 * instead of writing the shared selectedId directly, so the dialog's selection handler performs
 * the update and its login and points checks.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.entity.ChestIntegralRewardInfo;

public class IntegralRewardItemViewModel extends ListItemViewModel<ChestIntegralRewardInfo> {

    public ReplyCommand selectCommand = new ReplyCommand<>(() -> {
        // Tapping the row that is already selected sends -1 to clear the choice; tapping another
        // row sends its reward id and image URL. For example, with selectedId at 7, tapping row 7
        // sends -1, while tapping row 9 sends 9 and its URL.
        if (item.getRewardId() == this.selectedId.get()) {
            Messenger.getDefault().send(-1, "token.item.selector");
        } else {
            Messenger.getDefault().send(item.getRewardId(), "token.item.selector");
            Messenger.getDefault().send(item.getImgUrl(), "token.item.click");
        }
    });
    public ObservableField<Integer> selectedId;

    public IntegralRewardItemViewModel(Context context, ChestIntegralRewardInfo entity,
                              ObservableField<Integer> selectedId) {
        super(context, entity);
        this.selectedId = selectedId;
    }

    @Override
    public ChestIntegralRewardInfo getItem() {
        return super.getItem();
    }

}
