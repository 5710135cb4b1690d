/*
 * Maps this module's eight data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local index through layoutIdIndex. getDataBinder then checks the
 * inflated root's tag against the expected tag string and builds the matching binding, throwing
 * when the tag is missing or wrong. Layouts it does not know yield null, and collectDependencies
 * lists the mappers of other modules that can be asked instead. getLayoutId and
 * convertBrIdToString serve the reverse lookups, from a tag string to a layout id and from a
 * numeric BR id to a property name, through two tables filled on first access.
 */
package com.lanlalin.game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.game.binding.ActivityStartMcBinding;
import com.lanlalin.game.binding.DialogAppLoadingBinding;
import com.lanlalin.game.binding.DialogCampaignGetIntegralRewardBinding;
import com.lanlalin.game.binding.DialogRechargeDetailBinding;
import com.lanlalin.game.binding.DialogRechargeShopBinding;
import com.lanlalin.game.binding.DialogRechargeTipBinding;
import com.lanlalin.game.binding.ScreenshotShareDialogBinding;
import com.lanlalin.game.binding.ProductItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 always
   * means the layout belongs to some other module.
   */
  private static final int _layout_activity_start_mc = 1;

  private static final int _layout_dialog_app_loading = 2;

  private static final int _layout_dialog_campaign_get_integral_reward = 3;

  private static final int _layout_dialog_recharge_detail = 4;

  private static final int _layout_dialog_recharge_shop = 5;

  private static final int _layout_dialog_recharge_tip = 6;

  private static final int _layout_dialog_screenshot_share = 7;

  private static final int _layout_item_recharge_shop = 8;

  /**
   * Keys are R.layout ids and values are the local indexes above; it is filled once in the static
   * block below, with one entry per layout.
   */
  private static final SparseIntArray layoutIdIndex = new SparseIntArray(8);

  static {
    layoutIdIndex.put(R.layout.activity_start_mc, _layout_activity_start_mc);
    layoutIdIndex.put(R.layout.dialog_app_loading, _layout_dialog_app_loading);
    layoutIdIndex.put(R.layout.dialog_campaign_get_integral_reward, _layout_dialog_campaign_get_integral_reward);
    layoutIdIndex.put(R.layout.dialog_recharge_detail, _layout_dialog_recharge_detail);
    layoutIdIndex.put(R.layout.dialog_recharge_shop, _layout_dialog_recharge_shop);
    layoutIdIndex.put(R.layout.dialog_recharge_tip, _layout_dialog_recharge_tip);
    layoutIdIndex.put(R.layout.dialog_screenshot_share, _layout_dialog_screenshot_share);
    layoutIdIndex.put(R.layout.item_recharge_shop, _layout_item_recharge_shop);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added; each one covers the layouts and BR ids of another
    // module or library, so lookups that return null or 0 here can be resolved by them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanlalin.center.CenterDataBinderMapper());
    result.add(new com.lanlalin.common.DataBinderMapperImpl());
    result.add(new com.lanlalin.greendao.GameDataBinderMapper());
    result.add(new com.lanlalin.messager.MessagerDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids, such as any layout of another module, give 0; R.layout.dialog_recharge_tip
    // gives 6 and selects the dialog_recharge_tip case.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A tagged root is required before the switch; a null tag throws instead of returning null,
      // so a known layout inflated without tags fails loudly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  _layout_activity_start_mc: {
          // The tag must equal this exact string; any other tag throws IllegalArgumentException
          // rather than falling through to another case.
          if ("layout/activity_start_mc_0".equals(tag)) {
            return new ActivityStartMcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_mc is invalid. Received: " + tag);
        }
        case  _layout_dialog_app_loading: {
          if ("layout/dialog_app_loading_0".equals(tag)) {
            return new DialogAppLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_loading is invalid. Received: " + tag);
        }
        case  _layout_dialog_campaign_get_integral_reward: {
          if ("layout/dialog_campaign_get_integral_reward_0".equals(tag)) {
            return new DialogCampaignGetIntegralRewardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_campaign_get_integral_reward is invalid. Received: " + tag);
        }
        case  _layout_dialog_recharge_detail: {
          if ("layout/dialog_recharge_detail_0".equals(tag)) {
            return new DialogRechargeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_detail is invalid. Received: " + tag);
        }
        case  _layout_dialog_recharge_shop: {
          if ("layout/dialog_recharge_shop_0".equals(tag)) {
            return new DialogRechargeShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_shop is invalid. Received: " + tag);
        }
        case  _layout_dialog_recharge_tip: {
          if ("layout/dialog_recharge_tip_0".equals(tag)) {
            return new DialogRechargeTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_tip is invalid. Received: " + tag);
        }
        case  _layout_dialog_screenshot_share: {
          if ("layout/dialog_screenshot_share_0".equals(tag)) {
            // The binding class name differs from the layout name here; only this switch ties
            // dialog_screenshot_share to ScreenshotShareDialogBinding.
            return new ScreenshotShareDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screenshot_share is invalid. Received: " + tag);
        }
        case  _layout_item_recharge_shop: {
          if ("layout/item_recharge_shop_0".equals(tag)) {
            // Likewise, item_recharge_shop is bound by ProductItemBinding.
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_shop is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdIndex, since every known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty views array yields null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; for a known layout a missing tag throws, and
      // otherwise the method reaches the null return, so no multi-root binding is built here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_app_loading_0" gives R.layout.dialog_app_loading; a tag not in
    // the table gives null, which is returned as 0 to avoid unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 85 are absent, so SparseArray.get returns null and that null is passed back
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of layoutIdIndex, keyed by the same tag strings that getDataBinder accepts; the
     * nested class is initialized only on first access to this table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_start_mc_0", R.layout.activity_start_mc);
      sKeys.put("layout/dialog_app_loading_0", R.layout.dialog_app_loading);
      sKeys.put("layout/dialog_campaign_get_integral_reward_0", R.layout.dialog_campaign_get_integral_reward);
      sKeys.put("layout/dialog_recharge_detail_0", R.layout.dialog_recharge_detail);
      sKeys.put("layout/dialog_recharge_shop_0", R.layout.dialog_recharge_shop);
      sKeys.put("layout/dialog_recharge_tip_0", R.layout.dialog_recharge_tip);
      sKeys.put("layout/dialog_screenshot_share_0", R.layout.dialog_screenshot_share);
      sKeys.put("layout/item_recharge_shop_0", R.layout.item_recharge_shop);
    }
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 through 85 are contiguous BR ids, each paired with a property name string.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(87);

    static {
      // Id 0 is the _all entry, kept in the table like any other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "isRecommend");
      sKeys.put(2, "resourceId");
      sKeys.put(3, "releaseTime");
      sKeys.put(4, "hasPurchase");
      sKeys.put(5, "remainingDays");
      sKeys.put(6, "gameTitle");
      sKeys.put(7, "featuredPlay");
      sKeys.put(8, "bannerPic");
      sKeys.put(9, "price");
      sKeys.put(10, "suitId");
      sKeys.put(11, "suitPrice");
      sKeys.put(12, "alias");
      sKeys.put(13, "currency");
      sKeys.put(14, "details");
      sKeys.put(15, "id");
      sKeys.put(16, "iconUrl");
      sKeys.put(17, "tag");
      sKeys.put(18, "gameDetail");
      sKeys.put(19, "buySuccess");
      sKeys.put(20, "gameId");
      sKeys.put(21, "images");
      sKeys.put(22, "quantity");
      sKeys.put(23, "limitedTimes");
      sKeys.put(24, "nickName");
      sKeys.put(25, "sex");
      sKeys.put(26, "authorInfo");
      sKeys.put(27, "isNew");
      sKeys.put(28, "isPublish");
      sKeys.put(29, "occupyPosition");
      sKeys.put(30, "gameCoverPic");
      sKeys.put(31, "expire");
      sKeys.put(32, "name");
      sKeys.put(33, "typeId");
      sKeys.put(34, "orderField");
      sKeys.put(35, "tribeLevel");
      sKeys.put(36, "tribeGolds");
      sKeys.put(37, "tribeRole");
      sKeys.put(38, "currentCount");
      sKeys.put(39, "tribeClanId");
      sKeys.put(40, "tribeName");
      sKeys.put(41, "experience");
      sKeys.put(42, "tribeHead");
      sKeys.put(43, "maxCount");
      sKeys.put(44, "verification");
      sKeys.put(45, "showEmptyView");
      sKeys.put(46, "item");
      sKeys.put(47, "refreshing");
      sKeys.put(48, "emptyText");
      sKeys.put(49, "viewModel");
      // This name differs only by case from id 49 and stays a separate entry, as do the dialog
      // names at ids 58, 67, 74, 82 and 85 and their lower-case twins.
      sKeys.put(50, "ViewModel");
      sKeys.put(51, "loadingMore");
      sKeys.put(52, "gameType");
      sKeys.put(53, "rechargeDialog");
      sKeys.put(54, "isNewEngine");
      sKeys.put(55, "teamCount");
      sKeys.put(56, "dispUrl");
      sKeys.put(57, "praiseNumber");
      sKeys.put(58, "RechargeTipDialog");
      sKeys.put(59, "picUrl");
      sKeys.put(60, "appreciate");
      sKeys.put(61, "gameName");
      sKeys.put(62, "isCreate");
      sKeys.put(63, "captainName");
      sKeys.put(64, "maxMember");
      sKeys.put(65, "chatRoomId");
      sKeys.put(66, "organizeTeamUrl");
      sKeys.put(67, "RechargeDetailDialog");
      sKeys.put(68, "captainId");
      sKeys.put(69, "campaignGetIntegralRewardDialog");
      sKeys.put(70, "memberCount");
      sKeys.put(71, "screenshotShareDialog");
      sKeys.put(72, "messageId");
      sKeys.put(73, "psid");
      sKeys.put(74, "ScreenshotShareDialog");
      sKeys.put(75, "userId");
      sKeys.put(76, "roomName");
      sKeys.put(77, "token");
      sKeys.put(78, "gamePic");
      sKeys.put(79, "rechargeTipDialog");
      sKeys.put(80, "regionId");
      sKeys.put(81, "teamId");
      sKeys.put(82, "CampaignGetIntegralRewardDialog");
      sKeys.put(83, "rechargeDetailDialog");
      sKeys.put(84, "teamType");
      sKeys.put(85, "RechargeDialog");
    }
  }
}
