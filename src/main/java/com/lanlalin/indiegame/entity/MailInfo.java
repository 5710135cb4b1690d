/*
 * Holds one mail message with its attachments, text, send time and status, and implements
 * Serializable. Besides plain accessors, it derives display strings from the stored fields, using
 * the app context for localized text, and offers a check that combines status with the attachment
 * list.
 */
package com.lanlalin.indiegame.entity;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.indiegame.blockFortnite.R;

import java.io.Serializable;
import java.util.List;

public class MailInfo implements Serializable {

    private List<Attachment> attachment;
    private String content;
    private boolean isFirst;
    private long id;
    private int index;
    private long sendDate;
    private int status;
    private String title;
    private int type;

    public List<Attachment> getAttachment() {
        return attachment;
    }

    public String getContent() {
        // Prefixes four spaces to indent the body; a null content yields "    null" because of
        // string concatenation.
        return "    " + content;
    }

    public String getDataText() {
        // Formats sendDate with the pattern MM/dd, so only month and day appear, two digits each,
        // and the year is dropped.
        return DateUtils.timeStamp2Date(sendDate, "MM/dd");
    }

    public boolean getFirst() {
        return isFirst;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public long getSendDate() {
        return sendDate;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isReadHasAttachmentEmail() {
        // True only when status is 1 and the attachment list is non-null and non-empty; the null
        // check runs before size(), so a missing list gives false instead of throwing.
        return status == 1 && attachment != null && attachment.size() != 0;
    }

    public void setAttachment(List<Attachment> attachment) {
        this.attachment = attachment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String titleText() {
        // Joins the localized email_title string and the title with no separator; a null title
        // appends "null".
        return BaseApplication.getContext().getString(R.string.email_title) + title;
    }
}
