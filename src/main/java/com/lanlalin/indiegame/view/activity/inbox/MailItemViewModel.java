/*
 * Wraps one MailInfo for the list. Its openCommand hands this item to the owning InboxViewModel's
 * openMail, so opening is handled by the inbox and not by the item.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.entity.MailInfo;

/**
 * One mail of the list; a tap opens it.
 */
public class MailItemViewModel extends ListItemViewModel<MailInfo> {

    public ReplyCommand openCommand;

    public MailItemViewModel(Context context, MailInfo item, InboxViewModel inbox) {
        super(context, item);
        openCommand = new ReplyCommand(() -> inbox.openMail(this));
    }
}
