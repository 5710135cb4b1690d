/*
 * Data list model for the inbox. onLoad fetches the mails through MailHelper. Each MailInfo is
 * wrapped in a MailItemViewModel that holds the inbox, so a tap opens the mail there. Every row is
 * bound under the ViewModel variable.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.content.Context;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.api.MailHelper;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.MailInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The mails of the inbox, each opened through the inbox view model.
 */
public class MailListModel extends DataListModel<MailInfo> {
    private final InboxViewModel inbox;

    public MailListModel(Context context, InboxViewModel inbox) {
        super(context, R.string.no_data);
        this.inbox = inbox;
    }

    @Override
    public ListItemViewModel<MailInfo> getItemViewModel(MailInfo item) {
        return new MailItemViewModel(context, item, inbox);
    }

    @Override
    public int getViewTypeCount() {
        // One view type matches onBind, which picks item_inbox_vertical_view for every position.
        return 1;
    }

    @Override
    public void onBind(ItemBinding itemBinding, int position, ListItemViewModel<MailInfo> item) {
        itemBinding.set(BR.ViewModel, R.layout.item_inbox_vertical_view);
    }

    @Override
    public void onLoad(OnResponseListener<List<MailInfo>> listener) {
        MailHelper.getMails(context, listener);
    }
}
