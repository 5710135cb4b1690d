/*
 * Keeps the inbox state: the mail list model, the open mail and its attachment row. A tap on a
 * list item calls openMail, which shows the mail, copies its attachments and may ask the server
 * for status 2. receiveCommand asks the server for the open mail's attachments. Both requests
 * report back through MailListener, which sets status 2 locally and refreshes both the list row
 * and the opened mail.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.api.MailHelper;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.Attachment;
import com.lanlalin.indiegame.helper.ToastHelper;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * View model of the mailbox (fragment_inbox): the mail list, the opened mail with its attachments.
 * Opening an unread mail marks it read (status 2); a mail with an attachment stays unread until
 * the attachment is received.
 */
public class InboxViewModel extends ViewModel {
    private final Context context = BaseApplication.getContext();

    public InboxListLayout listLayout = new InboxListLayout();
    /**
     * The list model is given this inbox, so every item it builds can call back into openMail.
     */
    public MailListModel mailModel = new MailListModel(context, this);
    public ObservableField<MailItemViewModel> openedMail = new ObservableField<>();
    public ObservableList<Attachment> attachments = new ObservableArrayList<>();
    public ItemBinding<Attachment> attachmentBinding = ItemBinding.of(BR.item, R.layout.item_inbox_hrzitem_view);
    public ReplyCommand receiveCommand = new ReplyCommand(this::receiveAttachment);

    void openMail(MailItemViewModel mail) {
        openedMail.set(mail);
        // Clearing first drops the previous mail's attachments; a mail whose attachment list is
        // null shows none.
        attachments.clear();
        if (mail.getItem().getAttachment() != null) {
            attachments.addAll(mail.getItem().getAttachment());
        }
        // A request is sent only for status 1 with isReadHasAttachmentEmail false; for example
        // status 1 becomes 2 on the server and then locally through MailListener. A mail already
        // at status 2 sends nothing.
        if (mail.getItem().getStatus() == 1 && !mail.getItem().isReadHasAttachmentEmail()) {
            MailHelper.updateMailStatus(context, 2, new Long[]{mail.getItem().getId()}, new MailListener(mail));
        }
    }

    private void receiveAttachment() {
        // Needs a mail opened by openMail first, because openedMail is read with no null check.
        MailItemViewModel mail = openedMail.get();
        MailHelper.receiveMailAttachment(context, mail.getItem().getId(), new MailListener(mail));
    }

    /**
     * The server took the mail as read: so do the list and the opened mail.
     */
    private class MailListener extends OnResponseListener {
        final MailItemViewModel mail;

        MailListener(MailItemViewModel mail) {
            this.mail = mail;
        }

        @Override
        public void onSuccess(Object result) {
            // Status 2 is set after both kinds of request, reading and receiving. notifyChange on
            // the item redraws its list row, and on openedMail redraws the detail view.
            mail.getItem().setStatus(2);
            mail.notifyChange();
            openedMail.notifyChange();
        }

        @Override
        public void onError(int code, String message) {
            // The server's message is shown as is, and no local state changes.
            ToastHelper.showErrorTipText(context, message);
        }

        @Override
        public void onServerError(int code) {
            ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
        }
    }
}
