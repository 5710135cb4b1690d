/*
 * Maps small status codes, flags and product ids to the drawables, colors and strings the UI
 * shows. Every lookup goes through the application context or app object held by BaseApplication.
 * Unknown codes give null in some methods and a default resource in others, so each method's
 * fallback must be checked before reusing it.
 */
package com.lanlalin.indiegame.helper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.blockFortnite.R;

public class ResourceDrawables {
    // currencyType: 1 = diamond, 2 = gold
    public static Drawable getCurrencyIcon(int currencyType){
        if(currencyType == 1){
            // The resource id is resolved by name from the prefix "ic_", the name and the "mipmap"
            // type, not from a compiled R constant.
            return ContextCompat.getDrawable(BaseApplication.getContext(), CommonHelper.getResourcesById(BaseApplication.getContext(), "ic_", "diamond", "mipmap"));
        }else if(currencyType == 2){
            return ContextCompat.getDrawable(BaseApplication.getContext(), CommonHelper.getResourcesById(BaseApplication.getContext(), "ic_", "gold", "mipmap"));
        }
        return null;
    }

    /**
     * State 2 selects the read icon and every other value selects the unread icon. A null state
     * throws when it is unboxed.
     */
    public static Drawable getMailIcon(Integer state){
        if (state.intValue() == 2)
            return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.bg_mail_havaread);
        return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_mail_unread);
    }

    public static Drawable getChestBanner(String chestType){
        // Only "gold" selects the gold banner; null or any other type falls back to the diamond
        // banner.
        if("gold".equals(chestType))
            return BaseApplication.getContext().getResources().getDrawable(R.mipmap.bg_indiegame_chest_banner_gold);
        return BaseApplication.getContext().getResources().getDrawable(R.mipmap.bg_indiegame_chest_banner_diamond);
    }

    public static Drawable getChristmasGiftIcon(boolean avaliable){
        if(avaliable)
            return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_result_gift);
        return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_result_gift_gray);
    }

    /**
     * States 0, 1 and 2 map to the not-received, receivable and received boxes. Any other state
     * returns null.
     */
    public static Drawable getChestBoxIcon(int iconState){
        switch (iconState){
            case 0:
                return BaseApplication.getContext().getResources().getDrawable(R.mipmap.bg_chest_box_not_receive);
            case 1:
                return BaseApplication.getContext().getResources().getDrawable(R.mipmap.bg_chest_box_can_receive);
            case 2:
                return BaseApplication.getContext().getResources().getDrawable(R.mipmap.bg_chest_box_has_receive);
        }
        return null;
    }

    public static Drawable getRewardBg(boolean showBg){
        if(showBg)
            return ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.reward_pre);
        return ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.reward_nor);
    }

    /**
     * True gives the "_nor" background and false gives the "_enable" one.
     */
    public static Drawable getRemainTimeBg(boolean showBgOrMora){
        if(showBgOrMora)
            return ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_remain_time_nor);
        return ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_remain_time_enable);
    }

    // currencyType: 1 = diamond, 2 = gold
    public static Drawable getDiamondOrGoldIcon(int currencyType){
        // Diamond uses a fixed R id here while gold is resolved by name. getCurrencyIcon resolves
        // both by name.
        switch (currencyType){
            case 1:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_diamond_all);
            case 2:
                return ContextCompat.getDrawable(BaseApplication.getContext(), CommonHelper.getResourcesById(BaseApplication.getContext(),"ic_","gold","mipmap"));
        }
        return null;
    }

    public static String getAdsRemainTip(boolean isPackage) {
        return BaseApplication.getContext().getString(isPackage? R.string.ads_remain_time_tip: R.string.ads_remain_time_tip_over);
    }

    public static String getIdText(long userId) {
        // Without an application context this falls back to plain text, so userId 42 gives
        // "ID:42".
        return BaseApplication.getContext() != null ? BaseApplication.getContext().getString(R.string.current_id, userId) : "ID:" + userId;
    }

    public static Drawable getSettingItemBg(boolean showBg) {
        // False returns null, so a view given this result has no background.
        if(showBg) return ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_setting_item_nor);
        return null;
    }

    public static Drawable getRewardLockIcon(int lockType) {
        // 0 and 2 show no lock, and 3 uses a separate icon. 1 and every unlisted value, such as 4
        // or -1, use the left-lock icon.
        switch (lockType){
            case 0:
            case 2:
                return null;
            case 1:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_reward_left_lock);
            case 3:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_tribe_invite_select_pre);
            default:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_reward_left_lock);
        }
    }

    public static int getFriendStatusColor(boolean isOnline) {
        return ContextCompat.getColor(BaseApplication.getContext(), isOnline ?  R.color.friendStatusOnlineColor : R.color.friendStatusGamingColor);
    }

    public static Drawable getPayRewardIcon(int activityPayRewardStatus) {
        // Any value outside 0 to 2 gets the same top-tier icon as 2.
        switch (activityPayRewardStatus){
            case 0:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_pay_reward_lv0);
            case 1:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_pay_reward_lv35);
            case 2:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_pay_reward_lv100);
            default:
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.mipmap.ic_christmas_pay_reward_lv100);
        }
    }

    public static Drawable getFastUpgradeBg(int status) {
        switch (status){
            case 0:
            case 1:
                // A color resource is loaded as a drawable for statuses 0 and 1. Every other
                // status gets null.
                return ContextCompat.getDrawable(BaseApplication.getContext(), R.color.christmasFastUpgradesCountTextBg);
        }
        return null;
    }

    /**
     * Statuses 0 and 1 give white, and every other status reads the item-number color resource.
     */
    public static int getItemNumberColor(int status){
        switch (status){
            case 0:
            case 1:
                return Color.WHITE;
        }
        return ContextCompat.getColor(BaseApplication.getContext(), R.color.christmasItemNumberTextColor);
    }

    public static String getGiftPrice(String productId) {
        // Three product ids map to fixed price strings and any other id returns null. A null id
        // throws NullPointerException from the string switch.
        switch (productId) {
            case "and.gift.6":
                return "$9.99";
            case "and.gift.15":
                return "$24.99";
            case "and.gift.30":
                return "$49.99";
        }
        return null;
    }

    // activityType: 1 = VIP, 2 = VIP+, 3 = MVP
    public static String getRemainText(int activityType){
        // Unknown activity types return an empty string rather than null.
        switch (activityType){
            case 1:
                return BaseApplication.getContext().getString(R.string.chest_vip_remain);
            case 2:
                return BaseApplication.getContext().getString(R.string.chest_vip_plus_remain);
            case 3:
                return BaseApplication.getContext().getString(R.string.chest_mvp_remain);
        }
        return "";
    }

    public static String getSafePasswordText(boolean isHasPass){
        // Resolves the string through BaseApplication.getApp() rather than getContext().
        return BaseApplication.getApp().getString(isHasPass ? R.string.account_safe_has_password : R.string.account_safe_no_password);
    }

    public static String getPasswordActionText(boolean isHasPass){
        return BaseApplication.getApp().getString(isHasPass ? R.string.account_change_password : R.string.account_safe_set_password);
    }
}
