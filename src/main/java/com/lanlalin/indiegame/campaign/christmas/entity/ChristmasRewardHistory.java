package com.lanlalin.indiegame.campaign.christmas.entity;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * One claimed reward of the gift log: its level, its type (diamonds, golds, vip, decoration) and
 * its description.
 */
public class ChristmasRewardHistory {
    private int level;
    private String type;
    private String desc;

    public String getStringLevel() {
        return BaseApplication.getContext().getString(R.string.christmas_buy_upgrade_lv, level);
    }

    public String getText() {
        return "diamonds".equals(type) || "golds".equals(type) ? "x" + desc : desc;
    }
}
