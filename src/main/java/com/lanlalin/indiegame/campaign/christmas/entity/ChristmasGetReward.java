/*
 * Holds the result of claiming a reward: a picture URL, a needTransform value, a list of
 * decoration pictures, and two nested beans named before and now. The nested beans have identical
 * fields (picUrl, retainDays and vip), and each formats its own retainDays through the
 * christmas_vip_day string using the application context.
 */
package com.lanlalin.indiegame.campaign.christmas.entity;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.blockFortnite.R;

import java.util.List;

public class ChristmasGetReward {

    private String picUrl;
    /**
     * Kept as a plain int. Nothing in this class interprets it.
     */
    private int needTransform;
    private BeforeBean before;
    private NowBean now;
    /**
     * Returned as the same stored reference, and null when never set.
     */
    private List<String> decorationPicList;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getNeedTransform() {
        return needTransform;
    }

    public void setNeedTransform(int needTransform) {
        this.needTransform = needTransform;
    }

    public BeforeBean getBefore() {
        return before;
    }

    public void setBefore(BeforeBean before) {
        this.before = before;
    }

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    public List<String> getDecorationPicList() {
        return decorationPicList;
    }

    public void setDecorationPicList(List<String> decorationPicList) {
        this.decorationPicList = decorationPicList;
    }

    /**
     * Its fields and formatting match NowBean, so a change to one format usually belongs in both.
     */
    public static class BeforeBean {
        private String picUrl;
        private int retainDays;
        private int vip;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getRetainDays() {
            return retainDays;
        }

        public void setRetainDays(int retainDays) {
            this.retainDays = retainDays;
        }

        /**
         * Passes retainDays as the only format argument, so 7 fills the string's placeholder with
         * 7.
         */
        public String getStringRetainDay(){
            return BaseApplication.getContext().getString(R.string.christmas_vip_day, retainDays);
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }

    /**
     * Shares its shape and formatting with BeforeBean.
     */
    public static class NowBean {

        private String picUrl;
        private int retainDays;
        private int vip;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getRetainDays() {
            return retainDays;
        }

        public void setRetainDays(int retainDays) {
            this.retainDays = retainDays;
        }

        /**
         * Formats the same way as BeforeBean, with retainDays as the single argument.
         */
        public String getStringRetainDay(){
            return BaseApplication.getContext().getString(R.string.christmas_vip_day, retainDays);
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
