/*
 * Maps this module's 94 Android layout resource ids to their data-binding classes, and also maps
 * root-view tags back to layout ids and binding-variable ids to names. A lookup starts in
 * getDataBinder. The static layoutIds table turns the resource id into a dense local id from 1 to
 * 94, and the root view's tag is read. The local id then picks one of two factory methods, which
 * checks the tag and constructs the matching binding. getLayoutId and convertBrIdToString read the
 * nested LayoutTagMap and BrIdMap tables, and collectDependencies returns eight further mappers.
 * All tables are filled once in static initialisers and only read afterwards.
 */
package com.lanlalin.indiegame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.DataBinderMapperImpl;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ActivityChestBinding;
import com.lanlalin.indiegame.databinding.ChristmasRewardBindingImpl;
import com.lanlalin.indiegame.databinding.ActivityDressBinding;
import com.lanlalin.indiegame.databinding.ActivityEnterGameBinding;
import com.lanlalin.indiegame.databinding.ActivityMainBinding;
import com.lanlalin.indiegame.databinding.ActivityMoreGameBinding;
import com.lanlalin.indiegame.databinding.ActivityShopBinding;
import com.lanlalin.indiegame.databinding.ActivityStartBinding;
import com.lanlalin.indiegame.databinding.ActivityTemplateLandBinding;
import com.lanlalin.indiegame.databinding.CampaignIntegralRewardDataListViewBinding;
import com.lanlalin.indiegame.databinding.ChestRewardListViewBinding;
import com.lanlalin.indiegame.databinding.ChristmasDataListViewBinding;
import com.lanlalin.indiegame.databinding.ChristmasFastUpgradeDataListViewBinding;
import com.lanlalin.indiegame.databinding.ChristmasHistoryDataListViewBinding;
import com.lanlalin.indiegame.databinding.DialogAboutBinding2;
import com.lanlalin.indiegame.databinding.DialogAccountSafeBinding2;
import com.lanlalin.indiegame.databinding.DialogAdAddRemainGameTimeBinding;
import com.lanlalin.indiegame.databinding.DialogAdMoreGameBinding;
import com.lanlalin.indiegame.databinding.DialogAdRemainGameTimeBinding;
import com.lanlalin.indiegame.databinding.DialogAdsGameRewardBinding;
import com.lanlalin.indiegame.databinding.DialogAdsTurntableBinding2;
import com.lanlalin.indiegame.databinding.DialogAgreementBinding;
import com.lanlalin.indiegame.databinding.DialogAppEnterGameBinding;
import com.lanlalin.indiegame.databinding.DialogAuthenticationBinding;
import com.lanlalin.indiegame.databinding.DialogChestOneButtonBinding;
import com.lanlalin.indiegame.databinding.DialogDataRecyclerBinding;
import com.lanlalin.indiegame.databinding.DialogChoiceBinding;
import com.lanlalin.indiegame.databinding.DialogChestTwoButtonBinding;
import com.lanlalin.indiegame.databinding.DialogChestUpdateVipBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasBuyBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasFastUpgradeBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasOneButtonBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasResultBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasRewardHistoryBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasRuleBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasTwoButtonBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasUpdateVipBinding;
import com.lanlalin.indiegame.databinding.DialogChristmasVideoBinding;
import com.lanlalin.indiegame.databinding.DialogEngineV2EngineResDownloadBinding;
import com.lanlalin.indiegame.databinding.DialogForgetPasswordBinding;
import com.lanlalin.indiegame.databinding.DialogGameDetailBinding;
import com.lanlalin.indiegame.databinding.DialogGameIntroduceBinding;
import com.lanlalin.indiegame.databinding.DialogIntegralBinding;
import com.lanlalin.indiegame.databinding.DialogItemIntegralBinding;
import com.lanlalin.indiegame.databinding.DialogLoginBinding;
import com.lanlalin.indiegame.databinding.DialogMoreGameBinding;
import com.lanlalin.indiegame.databinding.DialogOneButtonBinding;
import com.lanlalin.indiegame.databinding.DialogPraiseBinding;
import com.lanlalin.indiegame.databinding.DialogRegisterBinding;
import com.lanlalin.indiegame.databinding.DialogRegisterDetailBinding;
import com.lanlalin.indiegame.databinding.DialogButtonsBinding;
import com.lanlalin.indiegame.databinding.ProfileDialogBinding;
import com.lanlalin.indiegame.databinding.ConfirmDialogBinding;
import com.lanlalin.indiegame.databinding.DialogTopUpBinding;
import com.lanlalin.indiegame.databinding.ItemDressBinding;
import com.lanlalin.indiegame.databinding.DialogTwoButtonBinding;
import com.lanlalin.indiegame.databinding.ItemFriendNewBinding;
import com.lanlalin.indiegame.databinding.DialogWallowBinding;
import com.lanlalin.indiegame.databinding.ItemFriendRecommendBinding;
import com.lanlalin.indiegame.databinding.FragmentBindEmailBinding;
import com.lanlalin.indiegame.databinding.ItemGameIntroduceBinding;
import com.lanlalin.indiegame.databinding.FragmentBindThirdPartBinding;
import com.lanlalin.indiegame.databinding.ItemGameIntroduceTopBinding;
import com.lanlalin.indiegame.databinding.FragmentDressBinding;
import com.lanlalin.indiegame.databinding.FragmentFriendBinding2;
import com.lanlalin.indiegame.databinding.FragmentInboxBinding;
import com.lanlalin.indiegame.databinding.FragmentMainBinding;
import com.lanlalin.indiegame.databinding.FragmentMoreGameModeBinding;
import com.lanlalin.indiegame.databinding.FragmentPropagandaBinding;
import com.lanlalin.indiegame.databinding.FragmentRefreshDataBinding;
import com.lanlalin.indiegame.databinding.FragmentSetPasswordBinding;
import com.lanlalin.indiegame.databinding.FragmentShopBinding;
import com.lanlalin.indiegame.databinding.FragmentStartGameBinding;
import com.lanlalin.indiegame.databinding.FragmentStartGameTabletBinding;
import com.lanlalin.indiegame.databinding.FragmentTopUpBinding;
import com.lanlalin.indiegame.databinding.GameIntroduceListViewBinding;
import com.lanlalin.indiegame.databinding.InboxListViewBinding;
import com.lanlalin.indiegame.databinding.IntegralListViewBinding;
import com.lanlalin.indiegame.databinding.ItemAdsTurntableBinding;
import com.lanlalin.indiegame.databinding.ItemChestBinding;
import com.lanlalin.indiegame.databinding.ItemChestRewardListBinding;
import com.lanlalin.indiegame.databinding.ItemChristmasHistoryBinding;
import com.lanlalin.indiegame.databinding.ChristmasProductItemBinding;
import com.lanlalin.indiegame.databinding.ChristmasRewardBinding;
import com.lanlalin.indiegame.databinding.RewardItemBinding;
import com.lanlalin.indiegame.databinding.ItemShopBinding;
import com.lanlalin.indiegame.databinding.ItemShopCartBinding;
import com.lanlalin.indiegame.databinding.ItemTopUpBinding;
import com.lanlalin.indiegame.databinding.ItemTopUpMoreBinding;
import com.lanlalin.indiegame.databinding.ItemTopUpMoreGoogleBinding;
import com.lanlalin.indiegame.databinding.ShopCartListViewBinding;
import com.lanlalin.indiegame.databinding.SubpackRewardDialogBinding;
import com.lanlalin.indiegame.databinding.SubpackRewardDialogTabletBinding;
import com.lanlalin.indiegame.databinding.ItemInboxHrzitemViewBinding;
import com.lanlalin.indiegame.databinding.ItemInboxVerticalViewBinding;
import com.lanlalin.indiegame.databinding.ItemMoreGameModeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library DataBinderMapper and overrides five methods: the single-root and multi-root
 * binding lookups, tag-to-layout resolution, binding-id naming and dependency collection. It holds
 * no instance fields, so every instance answers identically. The only state is in the static
 * tables below, which are populated when the class and each nested holder class are first
 * initialised.
 */
public class IndieGameDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as a layout it does not own. To add a layout, take
   * the next free number, register it in layoutIds and in LayoutTagMap, and add a case to the
   * factory method whose group of 50 covers that number.
   */
  private static final int LAYOUT_ACTIVITYCHEST = 1;

  /**
   * Value 2. Its case in createBindingFirstGroup constructs ChristmasRewardBindingImpl, so the
   * binding class for a layout is fixed by the case body, not by any likeness between the constant
   * name and the class name.
   */
  private static final int LAYOUT_ACTIVITYCHRISTMAS = 2;

  private static final int LAYOUT_ACTIVITYDRESS = 3;

  private static final int LAYOUT_ACTIVITYENTERGAME = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMOREGAME = 6;

  private static final int LAYOUT_ACTIVITYSHOP = 7;

  private static final int LAYOUT_ACTIVITYSTART = 8;

  private static final int LAYOUT_ACTIVITYTEMPLATELAND = 9;

  private static final int LAYOUT_CAMPAIGNINTEGRALREWARDDATALISTVIEW = 10;

  private static final int LAYOUT_CHESTREWARDLISTVIEW = 11;

  private static final int LAYOUT_CHRISTMASDATALISTVIEW = 12;

  private static final int LAYOUT_CHRISTMASFASTUPGRADEDATALISTVIEW = 13;

  private static final int LAYOUT_CHRISTMASHISTORYDATALISTVIEW = 14;

  /**
   * Values 15 to 50 are the dialog layouts in the first group. Like every constant here, they
   * follow the alphabetical order of the resource names, so layoutIds, the two switches and
   * LayoutTagMap list layouts in the same sequence and can be compared side by side.
   */
  private static final int LAYOUT_DIALOGABOUT = 15;

  private static final int LAYOUT_DIALOGACCOUNTSAFE = 16;

  private static final int LAYOUT_DIALOGADADDREMAINGAMETIME = 17;

  private static final int LAYOUT_DIALOGADMOREGAME = 18;

  private static final int LAYOUT_DIALOGADREMAINGAMETIME = 19;

  private static final int LAYOUT_DIALOGADSGAMEREWARD = 20;

  private static final int LAYOUT_DIALOGADSTURNTABLE = 21;

  private static final int LAYOUT_DIALOGAGREEMENT = 22;

  private static final int LAYOUT_DIALOGAPPENTERGAME = 23;

  private static final int LAYOUT_DIALOGAUTHENTICATION = 24;

  private static final int LAYOUT_DIALOGCHESTONEBUTTON = 25;

  private static final int LAYOUT_DIALOGCHESTREWARDLIST = 26;

  private static final int LAYOUT_DIALOGCHESTRULE = 27;

  private static final int LAYOUT_DIALOGCHESTTWOBUTTON = 28;

  private static final int LAYOUT_DIALOGCHESTUPDATEVIP = 29;

  private static final int LAYOUT_DIALOGCHRISTMASBUY = 30;

  private static final int LAYOUT_DIALOGCHRISTMASFASTUPGRADE = 31;

  private static final int LAYOUT_DIALOGCHRISTMASONEBUTTON = 32;

  private static final int LAYOUT_DIALOGCHRISTMASRESULT = 33;

  private static final int LAYOUT_DIALOGCHRISTMASREWARDHISTORY = 34;

  private static final int LAYOUT_DIALOGCHRISTMASRULE = 35;

  private static final int LAYOUT_DIALOGCHRISTMASTWOBUTTON = 36;

  private static final int LAYOUT_DIALOGCHRISTMASUPDATEVIP = 37;

  private static final int LAYOUT_DIALOGCHRISTMASVIDEO = 38;

  private static final int LAYOUT_DIALOGENGINEV2ENGINERESDOWNLOAD = 39;

  private static final int LAYOUT_DIALOGFORGETPASSWORD = 40;

  private static final int LAYOUT_DIALOGGAMEDETAIL = 41;

  private static final int LAYOUT_DIALOGGAMEINTRODUCE = 42;

  private static final int LAYOUT_DIALOGINTEGRAL = 43;

  private static final int LAYOUT_DIALOGITEMINTEGRAL = 44;

  private static final int LAYOUT_DIALOGLOGIN = 45;

  private static final int LAYOUT_DIALOGMOREGAME = 46;

  private static final int LAYOUT_DIALOGONEBUTTON = 47;

  private static final int LAYOUT_DIALOGPRAISE = 48;

  private static final int LAYOUT_DIALOGREGISTER = 49;

  /**
   * Value 50 is the last id in the first group: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * createBindingFirstGroup.
   */
  private static final int LAYOUT_DIALOGREGISTERDETAIL = 50;

  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1, so getDataBinder routes it to
   * createBindingSecondGroup. If an id moves across this boundary through renumbering, its case
   * must move to the other factory method too. Otherwise that method's switch finds no case and
   * the lookup returns null.
   */
  private static final int LAYOUT_DIALOGSETTING = 51;

  private static final int LAYOUT_DIALOGSHOPCART = 52;

  private static final int LAYOUT_DIALOGSWITCHACCOUNT = 53;

  private static final int LAYOUT_DIALOGTOPUP = 54;

  private static final int LAYOUT_DIALOGTWOBUTTON = 55;

  private static final int LAYOUT_DIALOGWALLOW = 56;

  /**
   * Values 57 to 69 are the fragment layouts. All of them fall in the second group, so their cases
   * live only in createBindingSecondGroup.
   */
  private static final int LAYOUT_FRAGMENTBINDEMAIL = 57;

  private static final int LAYOUT_FRAGMENTBINDTHIRDPART = 58;

  private static final int LAYOUT_FRAGMENTDRESS = 59;

  private static final int LAYOUT_FRAGMENTFRIEND = 60;

  private static final int LAYOUT_FRAGMENTINBOX = 61;

  private static final int LAYOUT_FRAGMENTMAIN = 62;

  private static final int LAYOUT_FRAGMENTMOREGAMEMODE = 63;

  private static final int LAYOUT_FRAGMENTPROPAGANDA = 64;

  private static final int LAYOUT_FRAGMENTREFRESHDATA = 65;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 66;

  private static final int LAYOUT_FRAGMENTSHOP = 67;

  /**
   * Value 68 stands for fragment_start_game, one resource name with both a default and a sw600dp
   * variant. The two variants share this local id and are told apart only by the root view's tag.
   */
  private static final int LAYOUT_FRAGMENTSTARTGAME = 68;

  private static final int LAYOUT_FRAGMENTTOPUP = 69;

  private static final int LAYOUT_GAMEINTRODUCELISTVIEW = 70;

  private static final int LAYOUT_INBOXLISTVIEW = 71;

  private static final int LAYOUT_INTEGRALLISTVIEW = 72;

  /**
   * Values 73 to 92 are the item layouts, all built in createBindingSecondGroup. Each one keeps
   * the same tag-check contract as the other layouts.
   */
  private static final int LAYOUT_ITEMADSTURNTABLE = 73;

  private static final int LAYOUT_ITEMCHEST = 74;

  private static final int LAYOUT_ITEMCHESTREWARDLIST = 75;

  private static final int LAYOUT_ITEMCHRISTMASHISTORY = 76;

  private static final int LAYOUT_ITEMCHRISTMASPRODUCT = 77;

  private static final int LAYOUT_ITEMCHRISTMASREWARD = 78;

  private static final int LAYOUT_ITEMCHRISTMASUPGRADES = 79;

  private static final int LAYOUT_ITEMDRESS = 80;

  private static final int LAYOUT_ITEMFRIENDNEW = 81;

  private static final int LAYOUT_ITEMFRIENDRECOMMEND = 82;

  private static final int LAYOUT_ITEMGAMEINTRODUCE = 83;

  private static final int LAYOUT_ITEMGAMEINTRODUCETOP = 84;

  private static final int LAYOUT_ITEMINBOXHRZITEMVIEW = 85;

  private static final int LAYOUT_ITEMINBOXVERTICALVIEW = 86;

  private static final int LAYOUT_ITEMMOREGAMEMODE = 87;

  private static final int LAYOUT_ITEMSHOP = 88;

  private static final int LAYOUT_ITEMSHOPCART = 89;

  private static final int LAYOUT_ITEMTOPUP = 90;

  private static final int LAYOUT_ITEMTOPUPMORE = 91;

  private static final int LAYOUT_ITEMTOPUPMOREGOOGLE = 92;

  private static final int LAYOUT_SHOPCARTLISTVIEW = 93;

  /**
   * Value 94 is the highest local id and lies in the second group, since (94 - 1) / 50 = 1. A
   * local id of 101 would give (101 - 1) / 50 = 2, for which getDataBinder has no case, so the
   * split into groups bounds how far numbering can grow without a third factory method.
   */
  private static final int LAYOUT_SUBPACKREWARDDIALOG = 94;

  /**
   * Translates the app's R.layout resource ids, which are large and sparse, into the small local
   * ids above. The initial capacity of 94 equals the number of put calls below. SparseIntArray
   * keeps its keys sorted, answers get by binary search, and returns 0 for an absent key, which
   * getDataBinder reads as a layout outside this mapper.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(94);

  static {
    // Each resource id is a key only once. A second put with the same key would replace the
    // earlier local id and make one layout unreachable, so no two entries may share an R.layout
    // value. The order of the puts does not affect lookups.
    layoutIds.put(R.layout.activity_chest, LAYOUT_ACTIVITYCHEST);
    layoutIds.put(R.layout.activity_christmas, LAYOUT_ACTIVITYCHRISTMAS);
    layoutIds.put(R.layout.activity_dress, LAYOUT_ACTIVITYDRESS);
    layoutIds.put(R.layout.activity_enter_game, LAYOUT_ACTIVITYENTERGAME);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_more_game, LAYOUT_ACTIVITYMOREGAME);
    layoutIds.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    layoutIds.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    layoutIds.put(R.layout.activity_template_land, LAYOUT_ACTIVITYTEMPLATELAND);
    layoutIds.put(R.layout.campaign_integral_reward_data_list_view, LAYOUT_CAMPAIGNINTEGRALREWARDDATALISTVIEW);
    layoutIds.put(R.layout.chest_reward_list_view, LAYOUT_CHESTREWARDLISTVIEW);
    layoutIds.put(R.layout.christmas_data_list_view, LAYOUT_CHRISTMASDATALISTVIEW);
    layoutIds.put(R.layout.christmas_fast_upgrade_data_list_view, LAYOUT_CHRISTMASFASTUPGRADEDATALISTVIEW);
    layoutIds.put(R.layout.christmas_history_data_list_view, LAYOUT_CHRISTMASHISTORYDATALISTVIEW);
    layoutIds.put(R.layout.dialog_about, LAYOUT_DIALOGABOUT);
    layoutIds.put(R.layout.dialog_account_safe, LAYOUT_DIALOGACCOUNTSAFE);
    layoutIds.put(R.layout.dialog_ad_add_remain_game_time, LAYOUT_DIALOGADADDREMAINGAMETIME);
    layoutIds.put(R.layout.dialog_ad_more_game, LAYOUT_DIALOGADMOREGAME);
    layoutIds.put(R.layout.dialog_ad_remain_game_time, LAYOUT_DIALOGADREMAINGAMETIME);
    layoutIds.put(R.layout.dialog_ads_game_reward, LAYOUT_DIALOGADSGAMEREWARD);
    layoutIds.put(R.layout.dialog_ads_turntable, LAYOUT_DIALOGADSTURNTABLE);
    layoutIds.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    layoutIds.put(R.layout.dialog_app_enter_game, LAYOUT_DIALOGAPPENTERGAME);
    layoutIds.put(R.layout.dialog_authentication, LAYOUT_DIALOGAUTHENTICATION);
    layoutIds.put(R.layout.dialog_chest_one_button, LAYOUT_DIALOGCHESTONEBUTTON);
    layoutIds.put(R.layout.dialog_chest_reward_list, LAYOUT_DIALOGCHESTREWARDLIST);
    layoutIds.put(R.layout.dialog_chest_rule, LAYOUT_DIALOGCHESTRULE);
    layoutIds.put(R.layout.dialog_chest_two_button, LAYOUT_DIALOGCHESTTWOBUTTON);
    layoutIds.put(R.layout.dialog_chest_update_vip, LAYOUT_DIALOGCHESTUPDATEVIP);
    layoutIds.put(R.layout.dialog_christmas_buy, LAYOUT_DIALOGCHRISTMASBUY);
    layoutIds.put(R.layout.dialog_christmas_fast_upgrade, LAYOUT_DIALOGCHRISTMASFASTUPGRADE);
    layoutIds.put(R.layout.dialog_christmas_one_button, LAYOUT_DIALOGCHRISTMASONEBUTTON);
    layoutIds.put(R.layout.dialog_christmas_result, LAYOUT_DIALOGCHRISTMASRESULT);
    layoutIds.put(R.layout.dialog_christmas_reward_history, LAYOUT_DIALOGCHRISTMASREWARDHISTORY);
    layoutIds.put(R.layout.dialog_christmas_rule, LAYOUT_DIALOGCHRISTMASRULE);
    layoutIds.put(R.layout.dialog_christmas_two_button, LAYOUT_DIALOGCHRISTMASTWOBUTTON);
    layoutIds.put(R.layout.dialog_christmas_update_vip, LAYOUT_DIALOGCHRISTMASUPDATEVIP);
    layoutIds.put(R.layout.dialog_christmas_video, LAYOUT_DIALOGCHRISTMASVIDEO);
    layoutIds.put(R.layout.dialog_enginev2_engineres_download, LAYOUT_DIALOGENGINEV2ENGINERESDOWNLOAD);
    layoutIds.put(R.layout.dialog_forget_password, LAYOUT_DIALOGFORGETPASSWORD);
    layoutIds.put(R.layout.dialog_game_detail, LAYOUT_DIALOGGAMEDETAIL);
    layoutIds.put(R.layout.dialog_game_introduce, LAYOUT_DIALOGGAMEINTRODUCE);
    layoutIds.put(R.layout.dialog_integral, LAYOUT_DIALOGINTEGRAL);
    layoutIds.put(R.layout.dialog_item_integral, LAYOUT_DIALOGITEMINTEGRAL);
    layoutIds.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    layoutIds.put(R.layout.dialog_more_game, LAYOUT_DIALOGMOREGAME);
    layoutIds.put(R.layout.dialog_one_button, LAYOUT_DIALOGONEBUTTON);
    layoutIds.put(R.layout.dialog_praise, LAYOUT_DIALOGPRAISE);
    layoutIds.put(R.layout.dialog_register, LAYOUT_DIALOGREGISTER);
    layoutIds.put(R.layout.dialog_register_detail, LAYOUT_DIALOGREGISTERDETAIL);
    layoutIds.put(R.layout.dialog_setting, LAYOUT_DIALOGSETTING);
    layoutIds.put(R.layout.dialog_shop_cart, LAYOUT_DIALOGSHOPCART);
    layoutIds.put(R.layout.dialog_switch_account, LAYOUT_DIALOGSWITCHACCOUNT);
    layoutIds.put(R.layout.dialog_top_up, LAYOUT_DIALOGTOPUP);
    layoutIds.put(R.layout.dialog_two_button, LAYOUT_DIALOGTWOBUTTON);
    layoutIds.put(R.layout.dialog_wallow, LAYOUT_DIALOGWALLOW);
    layoutIds.put(R.layout.fragment_bind_email, LAYOUT_FRAGMENTBINDEMAIL);
    layoutIds.put(R.layout.fragment_bind_third_part, LAYOUT_FRAGMENTBINDTHIRDPART);
    layoutIds.put(R.layout.fragment_dress, LAYOUT_FRAGMENTDRESS);
    layoutIds.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    layoutIds.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_more_game_mode, LAYOUT_FRAGMENTMOREGAMEMODE);
    layoutIds.put(R.layout.fragment_propaganda, LAYOUT_FRAGMENTPROPAGANDA);
    layoutIds.put(R.layout.fragment_refresh_data, LAYOUT_FRAGMENTREFRESHDATA);
    layoutIds.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    layoutIds.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    // One entry covers both variants of fragment_start_game, because a resource qualifier such as
    // sw600dp does not change the R.layout id. The variant is resolved later from the root view's
    // tag.
    layoutIds.put(R.layout.fragment_start_game, LAYOUT_FRAGMENTSTARTGAME);
    layoutIds.put(R.layout.fragment_top_up, LAYOUT_FRAGMENTTOPUP);
    layoutIds.put(R.layout.game_introduce_list_view, LAYOUT_GAMEINTRODUCELISTVIEW);
    layoutIds.put(R.layout.inbox_list_view, LAYOUT_INBOXLISTVIEW);
    layoutIds.put(R.layout.integral_list_view, LAYOUT_INTEGRALLISTVIEW);
    layoutIds.put(R.layout.item_ads_turntable, LAYOUT_ITEMADSTURNTABLE);
    layoutIds.put(R.layout.item_chest, LAYOUT_ITEMCHEST);
    layoutIds.put(R.layout.item_chest_reward_list, LAYOUT_ITEMCHESTREWARDLIST);
    layoutIds.put(R.layout.item_christmas_history, LAYOUT_ITEMCHRISTMASHISTORY);
    layoutIds.put(R.layout.item_christmas_product, LAYOUT_ITEMCHRISTMASPRODUCT);
    layoutIds.put(R.layout.item_christmas_reward, LAYOUT_ITEMCHRISTMASREWARD);
    layoutIds.put(R.layout.item_christmas_upgrades, LAYOUT_ITEMCHRISTMASUPGRADES);
    layoutIds.put(R.layout.item_dress, LAYOUT_ITEMDRESS);
    layoutIds.put(R.layout.item_friend_new, LAYOUT_ITEMFRIENDNEW);
    layoutIds.put(R.layout.item_friend_recommend, LAYOUT_ITEMFRIENDRECOMMEND);
    layoutIds.put(R.layout.item_game_introduce, LAYOUT_ITEMGAMEINTRODUCE);
    layoutIds.put(R.layout.item_game_introduce_top, LAYOUT_ITEMGAMEINTRODUCETOP);
    layoutIds.put(R.layout.item_inbox_hrzitem_view, LAYOUT_ITEMINBOXHRZITEMVIEW);
    layoutIds.put(R.layout.item_inbox_vertical_view, LAYOUT_ITEMINBOXVERTICALVIEW);
    layoutIds.put(R.layout.item_more_game_mode, LAYOUT_ITEMMOREGAMEMODE);
    layoutIds.put(R.layout.item_shop, LAYOUT_ITEMSHOP);
    layoutIds.put(R.layout.item_shop_cart, LAYOUT_ITEMSHOPCART);
    layoutIds.put(R.layout.item_top_up, LAYOUT_ITEMTOPUP);
    layoutIds.put(R.layout.item_top_up_more, LAYOUT_ITEMTOPUPMORE);
    layoutIds.put(R.layout.item_top_up_more_google, LAYOUT_ITEMTOPUPMOREGOOGLE);
    layoutIds.put(R.layout.shop_cart_list_view, LAYOUT_SHOPCARTLISTVIEW);
    // subpack_reward_dialog is likewise registered once, although createBindingSecondGroup accepts
    // two tags for it.
    layoutIds.put(R.layout.subpack_reward_dialog, LAYOUT_SUBPACKREWARDDIALOG);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the tag with the exact tag string
   * of its layout and constructs that layout's binding class from the component and the root view.
   * A matching id with any other tag throws. An id outside this range falls out of the switch and
   * returns null. getDataBinder rejects a null tag before calling here.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      final int localizedLayoutId, Object tag) {
    // Every label is a LAYOUT_ constant. These must stay compile-time constants with distinct
    // values, since duplicate case labels will not compile.
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYCHEST: {
        // Calling equals on the literal rather than on tag keeps the comparison valid for any tag
        // object: a non-String tag simply fails to match and reaches the throw. A tag is the
        // layout folder name, a slash, the layout name and the suffix _0, as in
        // layout/activity_chest_0.
        if ("layout/activity_chest_0".equals(tag)) {
          return new ActivityChestBinding(component, view);
        }
        // String concatenation applies toString to the tag, so the message shows what the root
        // view actually carries. The exception propagates out of getDataBinder instead of becoming
        // a null result.
        throw new IllegalArgumentException("The tag for activity_chest is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHRISTMAS: {
        if ("layout/activity_christmas_0".equals(tag)) {
          // activity_christmas is bound by ChristmasRewardBindingImpl. Code that casts the result
          // of getDataBinder for this layout must cast to that class.
          return new ChristmasRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_christmas is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDRESS: {
        if ("layout/activity_dress_0".equals(tag)) {
          return new ActivityDressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dress is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYENTERGAME: {
        if ("layout/activity_enter_game_0".equals(tag)) {
          return new ActivityEnterGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_game is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMOREGAME: {
        if ("layout/activity_more_game_0".equals(tag)) {
          return new ActivityMoreGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_game is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSHOP: {
        if ("layout/activity_shop_0".equals(tag)) {
          return new ActivityShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTEMPLATELAND: {
        if ("layout/activity_template_land_0".equals(tag)) {
          return new ActivityTemplateLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template_land is invalid. Received: " + tag);
      }
      case LAYOUT_CAMPAIGNINTEGRALREWARDDATALISTVIEW: {
        if ("layout/campaign_integral_reward_data_list_view_0".equals(tag)) {
          return new CampaignIntegralRewardDataListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_integral_reward_data_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_CHESTREWARDLISTVIEW: {
        if ("layout/chest_reward_list_view_0".equals(tag)) {
          return new ChestRewardListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chest_reward_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_CHRISTMASDATALISTVIEW: {
        if ("layout/christmas_data_list_view_0".equals(tag)) {
          return new ChristmasDataListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for christmas_data_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_CHRISTMASFASTUPGRADEDATALISTVIEW: {
        if ("layout/christmas_fast_upgrade_data_list_view_0".equals(tag)) {
          return new ChristmasFastUpgradeDataListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for christmas_fast_upgrade_data_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_CHRISTMASHISTORYDATALISTVIEW: {
        if ("layout/christmas_history_data_list_view_0".equals(tag)) {
          return new ChristmasHistoryDataListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for christmas_history_data_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGABOUT: {
        if ("layout/dialog_about_0".equals(tag)) {
          // dialog_about is bound by DialogAboutBinding2. The same holds for dialog_account_safe
          // with DialogAccountSafeBinding2 just below: the constructed class is the imported one
          // with the 2 suffix.
          return new DialogAboutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGACCOUNTSAFE: {
        if ("layout/dialog_account_safe_0".equals(tag)) {
          return new DialogAccountSafeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_safe is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADADDREMAINGAMETIME: {
        if ("layout/dialog_ad_add_remain_game_time_0".equals(tag)) {
          return new DialogAdAddRemainGameTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_add_remain_game_time is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADMOREGAME: {
        if ("layout/dialog_ad_more_game_0".equals(tag)) {
          return new DialogAdMoreGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_more_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADREMAINGAMETIME: {
        if ("layout/dialog_ad_remain_game_time_0".equals(tag)) {
          return new DialogAdRemainGameTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_remain_game_time is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADSGAMEREWARD: {
        if ("layout/dialog_ads_game_reward_0".equals(tag)) {
          return new DialogAdsGameRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ads_game_reward is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADSTURNTABLE: {
        if ("layout/dialog_ads_turntable_0".equals(tag)) {
          // dialog_ads_turntable is bound by DialogAdsTurntableBinding2, so casts of this layout's
          // binding must use that class.
          return new DialogAdsTurntableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ads_turntable is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGAPPENTERGAME: {
        if ("layout/dialog_app_enter_game_0".equals(tag)) {
          return new DialogAppEnterGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_enter_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGAUTHENTICATION: {
        if ("layout/dialog_authentication_0".equals(tag)) {
          return new DialogAuthenticationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_authentication is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHESTONEBUTTON: {
        if ("layout/dialog_chest_one_button_0".equals(tag)) {
          return new DialogChestOneButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chest_one_button is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHESTREWARDLIST: {
        if ("layout/dialog_chest_reward_list_0".equals(tag)) {
          // dialog_chest_reward_list is bound by DialogChoiceBinding. Changing this layout's
          // variables means changing that class, whatever its name suggests.
          return new DialogChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chest_reward_list is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHESTRULE: {
        if ("layout/dialog_chest_rule_0".equals(tag)) {
          // dialog_chest_rule is bound by ConfirmDialogBinding, not by a class named after the
          // layout.
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chest_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHESTTWOBUTTON: {
        if ("layout/dialog_chest_two_button_0".equals(tag)) {
          return new DialogChestTwoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chest_two_button is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHESTUPDATEVIP: {
        if ("layout/dialog_chest_update_vip_0".equals(tag)) {
          return new DialogChestUpdateVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chest_update_vip is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASBUY: {
        if ("layout/dialog_christmas_buy_0".equals(tag)) {
          return new DialogChristmasBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_buy is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASFASTUPGRADE: {
        if ("layout/dialog_christmas_fast_upgrade_0".equals(tag)) {
          return new DialogChristmasFastUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_fast_upgrade is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASONEBUTTON: {
        if ("layout/dialog_christmas_one_button_0".equals(tag)) {
          return new DialogChristmasOneButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_one_button is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASRESULT: {
        if ("layout/dialog_christmas_result_0".equals(tag)) {
          return new DialogChristmasResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASREWARDHISTORY: {
        if ("layout/dialog_christmas_reward_history_0".equals(tag)) {
          return new DialogChristmasRewardHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_reward_history is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASRULE: {
        if ("layout/dialog_christmas_rule_0".equals(tag)) {
          return new DialogChristmasRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASTWOBUTTON: {
        if ("layout/dialog_christmas_two_button_0".equals(tag)) {
          return new DialogChristmasTwoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_two_button is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASUPDATEVIP: {
        if ("layout/dialog_christmas_update_vip_0".equals(tag)) {
          return new DialogChristmasUpdateVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_update_vip is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHRISTMASVIDEO: {
        if ("layout/dialog_christmas_video_0".equals(tag)) {
          return new DialogChristmasVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_christmas_video is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGENGINEV2ENGINERESDOWNLOAD: {
        if ("layout/dialog_enginev2_engineres_download_0".equals(tag)) {
          return new DialogEngineV2EngineResDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enginev2_engineres_download is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFORGETPASSWORD: {
        if ("layout/dialog_forget_password_0".equals(tag)) {
          return new DialogForgetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forget_password is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGAMEDETAIL: {
        if ("layout/dialog_game_detail_0".equals(tag)) {
          return new DialogGameDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_detail is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGAMEINTRODUCE: {
        if ("layout/dialog_game_introduce_0".equals(tag)) {
          return new DialogGameIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_introduce is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINTEGRAL: {
        if ("layout/dialog_integral_0".equals(tag)) {
          return new DialogIntegralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_integral is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGITEMINTEGRAL: {
        if ("layout/dialog_item_integral_0".equals(tag)) {
          return new DialogItemIntegralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_integral is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLOGIN: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new DialogLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMOREGAME: {
        if ("layout/dialog_more_game_0".equals(tag)) {
          return new DialogMoreGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGONEBUTTON: {
        if ("layout/dialog_one_button_0".equals(tag)) {
          return new DialogOneButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_one_button is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPRAISE: {
        if ("layout/dialog_praise_0".equals(tag)) {
          return new DialogPraiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_praise is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREGISTER: {
        if ("layout/dialog_register_0".equals(tag)) {
          return new DialogRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_register is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREGISTERDETAIL: {
        if ("layout/dialog_register_detail_0".equals(tag)) {
          return new DialogRegisterDetailBinding(component, view);
        }
        // Local id 50 is the final case of this method. Id 51, the next one, is handled only by
        // createBindingSecondGroup.
        throw new IllegalArgumentException("The tag for dialog_register_detail is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each has a case above, so for ids taken from
    // layoutIds this line is not reached. It returns null only when called directly with an id
    // outside that range.
    return null;
  }

  /**
   * Same contract as createBindingFirstGroup, for local ids 51 to 94. Two layouts here,
   * fragment_start_game and subpack_reward_dialog, each accept either of two tags and return a
   * different binding class for each tag.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      final int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case LAYOUT_DIALOGSETTING: {
        if ("layout/dialog_setting_0".equals(tag)) {
          // dialog_setting is bound by DialogButtonsBinding, so callers that cast the result must
          // use that class.
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHOPCART: {
        if ("layout/dialog_shop_cart_0".equals(tag)) {
          // dialog_shop_cart is bound by DialogDataRecyclerBinding.
          return new DialogDataRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop_cart is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSWITCHACCOUNT: {
        if ("layout/dialog_switch_account_0".equals(tag)) {
          // dialog_switch_account is bound by ProfileDialogBinding.
          return new ProfileDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_account is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTOPUP: {
        if ("layout/dialog_top_up_0".equals(tag)) {
          return new DialogTopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_up is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTWOBUTTON: {
        if ("layout/dialog_two_button_0".equals(tag)) {
          return new DialogTwoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_button is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWALLOW: {
        if ("layout/dialog_wallow_0".equals(tag)) {
          return new DialogWallowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallow is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBINDEMAIL: {
        if ("layout/fragment_bind_email_0".equals(tag)) {
          return new FragmentBindEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_email is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBINDTHIRDPART: {
        if ("layout/fragment_bind_third_part_0".equals(tag)) {
          return new FragmentBindThirdPartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_third_part is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDRESS: {
        if ("layout/fragment_dress_0".equals(tag)) {
          return new FragmentDressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dress is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFRIEND: {
        if ("layout/fragment_friend_0".equals(tag)) {
          // fragment_friend is bound by FragmentFriendBinding2, the suffixed class that is
          // imported.
          return new FragmentFriendBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINBOX: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new FragmentInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMOREGAMEMODE: {
        if ("layout/fragment_more_game_mode_0".equals(tag)) {
          return new FragmentMoreGameModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_game_mode is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPROPAGANDA: {
        if ("layout/fragment_propaganda_0".equals(tag)) {
          return new FragmentPropagandaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_propaganda is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREFRESHDATA: {
        if ("layout/fragment_refresh_data_0".equals(tag)) {
          return new FragmentRefreshDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refresh_data is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETPASSWORD: {
        if ("layout/fragment_set_password_0".equals(tag)) {
          return new FragmentSetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSTARTGAME: {
        // The sw600dp tag comes from the copy of the layout in the layout-sw600dp folder, which
        // Android selects on screens at least 600dp wide in their smallest dimension. That root
        // gets FragmentStartGameTabletBinding, and the default folder's root gets
        // FragmentStartGameBinding. Both tests are exact matches, so swapping their order would
        // not change which class is returned.
        if ("layout-sw600dp/fragment_start_game_0".equals(tag)) {
          return new FragmentStartGameTabletBinding(component, view);
        }
        if ("layout/fragment_start_game_0".equals(tag)) {
          return new FragmentStartGameBinding(component, view);
        }
        // Any other tag ends here, including the tag of a different layout whose root was passed
        // in under this resource id.
        throw new IllegalArgumentException("The tag for fragment_start_game is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTOPUP: {
        if ("layout/fragment_top_up_0".equals(tag)) {
          return new FragmentTopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_up is invalid. Received: " + tag);
      }
      case LAYOUT_GAMEINTRODUCELISTVIEW: {
        if ("layout/game_introduce_list_view_0".equals(tag)) {
          return new GameIntroduceListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for game_introduce_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_INBOXLISTVIEW: {
        if ("layout/inbox_list_view_0".equals(tag)) {
          return new InboxListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_INTEGRALLISTVIEW: {
        if ("layout/integral_list_view_0".equals(tag)) {
          return new IntegralListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMADSTURNTABLE: {
        if ("layout/item_ads_turntable_0".equals(tag)) {
          return new ItemAdsTurntableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ads_turntable is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHEST: {
        if ("layout/item_chest_0".equals(tag)) {
          return new ItemChestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chest is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHESTREWARDLIST: {
        if ("layout/item_chest_reward_list_0".equals(tag)) {
          return new ItemChestRewardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chest_reward_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHRISTMASHISTORY: {
        if ("layout/item_christmas_history_0".equals(tag)) {
          return new ItemChristmasHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_christmas_history is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHRISTMASPRODUCT: {
        if ("layout/item_christmas_product_0".equals(tag)) {
          // item_christmas_product is bound by ChristmasProductItemBinding. Below,
          // item_christmas_reward is bound by ChristmasRewardBinding and item_christmas_upgrades
          // by RewardItemBinding.
          return new ChristmasProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_christmas_product is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHRISTMASREWARD: {
        if ("layout/item_christmas_reward_0".equals(tag)) {
          return new ChristmasRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_christmas_reward is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHRISTMASUPGRADES: {
        if ("layout/item_christmas_upgrades_0".equals(tag)) {
          return new RewardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_christmas_upgrades is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRESS: {
        if ("layout/item_dress_0".equals(tag)) {
          return new ItemDressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dress is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFRIENDNEW: {
        if ("layout/item_friend_new_0".equals(tag)) {
          return new ItemFriendNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFRIENDRECOMMEND: {
        if ("layout/item_friend_recommend_0".equals(tag)) {
          return new ItemFriendRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEINTRODUCE: {
        if ("layout/item_game_introduce_0".equals(tag)) {
          return new ItemGameIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_introduce is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEINTRODUCETOP: {
        if ("layout/item_game_introduce_top_0".equals(tag)) {
          return new ItemGameIntroduceTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_introduce_top is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINBOXHRZITEMVIEW: {
        if ("layout/item_inbox_hrzitem_view_0".equals(tag)) {
          return new ItemInboxHrzitemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox_hrzitem_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINBOXVERTICALVIEW: {
        if ("layout/item_inbox_vertical_view_0".equals(tag)) {
          return new ItemInboxVerticalViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox_vertical_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMOREGAMEMODE: {
        if ("layout/item_more_game_mode_0".equals(tag)) {
          return new ItemMoreGameModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_game_mode is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOP: {
        if ("layout/item_shop_0".equals(tag)) {
          return new ItemShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOPCART: {
        if ("layout/item_shop_cart_0".equals(tag)) {
          return new ItemShopCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_cart is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOPUP: {
        if ("layout/item_top_up_0".equals(tag)) {
          return new ItemTopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOPUPMORE: {
        if ("layout/item_top_up_more_0".equals(tag)) {
          return new ItemTopUpMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_more is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOPUPMOREGOOGLE: {
        if ("layout/item_top_up_more_google_0".equals(tag)) {
          return new ItemTopUpMoreGoogleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_more_google is invalid. Received: " + tag);
      }
      case LAYOUT_SHOPCARTLISTVIEW: {
        if ("layout/shop_cart_list_view_0".equals(tag)) {
          return new ShopCartListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_SUBPACKREWARDDIALOG: {
        // Here the default tag is tested before the sw600dp one, the reverse of
        // fragment_start_game. Both comparisons are exact, so in either order layout/ yields
        // SubpackRewardDialogBinding and layout-sw600dp/ yields SubpackRewardDialogTabletBinding.
        if ("layout/subpack_reward_dialog_0".equals(tag)) {
          return new SubpackRewardDialogBinding(component, view);
        }
        if ("layout-sw600dp/subpack_reward_dialog_0".equals(tag)) {
          return new SubpackRewardDialogTabletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subpack_reward_dialog is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only ids 51 to 100 here, and ids 51 to 94 all have cases. So for ids
    // taken from layoutIds this null is not reached.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is not among the 94 registered resource ids.
    int localizedLayoutId = layoutIds.get(layoutId);
    // With a value of 0 the method goes straight to the final null and never reads the view's tag,
    // so views from other modules' layouts may be untagged.
    if(localizedLayoutId > 0) {
      // The root's plain tag, read by View.getTag with no key, is what the factory cases compare
      // against.
      final Object tag = view.getTag();
      // A missing tag is a hard error rather than a null result. The layout id is known, but
      // without the tag neither the variant nor the binding class can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one factory method per group
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Integer division sends 1 to 50 here. For example, local id 26,
          // dialog_chest_reward_list, gives 25 / 50 = 0.
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Local ids 51 to 100 land here, for example 94 gives 93 / 50 = 1. Only 51 to 94 are in
          // use.
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids outside layoutIds. It would also be reached by a local id above
    // 100, whose group has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null check comes before the length read, so a null array cannot cause a
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read for the tag. The other roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every known layout also reaches the final
      // null. This mapper builds no binding from multiple roots.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means a null tag never touches LayoutTagMap and so never triggers
    // initialisation of that holder class.
    if (tag == null) {
      return 0;
    }
    // Referencing LayoutTagMap here runs its static block on the first non-null lookup. The
    // 96-entry table is therefore built lazily, not when the outer mapper loads.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // Unboxing a null Integer would throw NullPointerException; the conditional prevents that by
    // mapping absence to 0. Example: layout-sw600dp/fragment_start_game_0 and
    // layout/fragment_start_game_0 both return R.layout.fragment_start_game.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of add calls below, so the backing array is not resized
    // while the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.googlepay.GooglePayDataBinderMapper());
    result.add(new com.calletor.library.libmobclickagent.LayoutBinderMapper());
    result.add(new com.lanlalin.center.CenterDataBinderMapper());
    // The unqualified name resolves to the imported com.lanlalin.common.DataBinderMapperImpl. It
    // is a different class from the fully qualified androidx one added above.
    result.add(new DataBinderMapperImpl());
    // This and the next line construct two different classes that share the simple name
    // GameDataBinderMapper. Only the fully qualified names distinguish them, so neither may be
    // shortened to an import without a clash.
    result.add(new com.lanlalin.game.GameDataBinderMapper());
    result.add(new com.lanlalin.greendao.GameDataBinderMapper());
    result.add(new com.lanlalin.messager.MessagerDataBinderMapper());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a nested class, its 220 strings are built only
   * when convertBrIdToString first reads brIdNames, not when the outer mapper class loads.
   */
  private static class BrIdMap {
    /**
     * Ids 0 through 219 are filled without gaps, 220 entries in all. SparseArray keeps them sorted
     * for binary-search lookup.
     */
    static final SparseArray<String> brIdNames = new SparseArray<>(221);

    static {
      // Id 0, _all, is the name the data-binding library uses when every property of an observable
      // object changes at once.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "isRecommend");
      brIdNames.put(2, "resourceId");
      brIdNames.put(3, "releaseTime");
      brIdNames.put(4, "hasPurchase");
      brIdNames.put(5, "remainingDays");
      brIdNames.put(6, "gameTitle");
      brIdNames.put(7, "featuredPlay");
      brIdNames.put(8, "bannerPic");
      brIdNames.put(9, "price");
      brIdNames.put(10, "suitId");
      brIdNames.put(11, "suitPrice");
      brIdNames.put(12, "alias");
      brIdNames.put(13, "currency");
      brIdNames.put(14, "details");
      brIdNames.put(15, "id");
      brIdNames.put(16, "iconUrl");
      brIdNames.put(17, "tag");
      brIdNames.put(18, "gameDetail");
      brIdNames.put(19, "buySuccess");
      brIdNames.put(20, "gameId");
      brIdNames.put(21, "images");
      brIdNames.put(22, "quantity");
      brIdNames.put(23, "limitedTimes");
      brIdNames.put(24, "nickName");
      brIdNames.put(25, "sex");
      brIdNames.put(26, "authorInfo");
      brIdNames.put(27, "isNew");
      brIdNames.put(28, "isPublish");
      brIdNames.put(29, "occupyPosition");
      brIdNames.put(30, "gameCoverPic");
      brIdNames.put(31, "expire");
      brIdNames.put(32, "name");
      brIdNames.put(33, "typeId");
      brIdNames.put(34, "orderField");
      brIdNames.put(35, "gameType");
      brIdNames.put(36, "rechargeDialog");
      brIdNames.put(37, "isNewEngine");
      brIdNames.put(38, "teamCount");
      brIdNames.put(39, "dispUrl");
      brIdNames.put(40, "praiseNumber");
      // Names are case-sensitive. ViewModel here and viewModel at id 67 are distinct variables
      // with distinct ids, and many dialog and view-model names below appear in both
      // capitalisations.
      brIdNames.put(41, "ViewModel");
      brIdNames.put(42, "RechargeTipDialog");
      brIdNames.put(43, "picUrl");
      brIdNames.put(44, "appreciate");
      brIdNames.put(45, "gameName");
      brIdNames.put(46, "isCreate");
      brIdNames.put(47, "captainName");
      brIdNames.put(48, "maxMember");
      brIdNames.put(49, "chatRoomId");
      brIdNames.put(50, "organizeTeamUrl");
      brIdNames.put(51, "RechargeDetailDialog");
      brIdNames.put(52, "captainId");
      brIdNames.put(53, "campaignGetIntegralRewardDialog");
      brIdNames.put(54, "memberCount");
      brIdNames.put(55, "screenshotShareDialog");
      brIdNames.put(56, "messageId");
      brIdNames.put(57, "psid");
      brIdNames.put(58, "ScreenshotShareDialog");
      brIdNames.put(59, "userId");
      brIdNames.put(60, "roomName");
      brIdNames.put(61, "token");
      brIdNames.put(62, "gamePic");
      brIdNames.put(63, "rechargeTipDialog");
      brIdNames.put(64, "regionId");
      brIdNames.put(65, "teamId");
      brIdNames.put(66, "CampaignGetIntegralRewardDialog");
      brIdNames.put(67, "viewModel");
      brIdNames.put(68, "rechargeDetailDialog");
      brIdNames.put(69, "teamType");
      brIdNames.put(70, "RechargeDialog");
      brIdNames.put(71, "tribeLevel");
      brIdNames.put(72, "tribeGolds");
      brIdNames.put(73, "tribeRole");
      brIdNames.put(74, "currentCount");
      brIdNames.put(75, "tribeClanId");
      brIdNames.put(76, "tribeName");
      brIdNames.put(77, "experience");
      brIdNames.put(78, "tribeHead");
      brIdNames.put(79, "maxCount");
      brIdNames.put(80, "verification");
      brIdNames.put(81, "showEmptyView");
      brIdNames.put(82, "item");
      brIdNames.put(83, "refreshing");
      brIdNames.put(84, "emptyText");
      brIdNames.put(85, "loadingMore");
      brIdNames.put(86, "BindEmailViewModel");
      brIdNames.put(87, "MoreGameViewModel");
      brIdNames.put(88, "MoreGameModeViewModel");
      brIdNames.put(89, "christmasBuyDialog");
      brIdNames.put(90, "gameDetailDialog");
      brIdNames.put(91, "accountSafeViewModel");
      brIdNames.put(92, "RegisterDetailDialog");
      brIdNames.put(93, "moreGameModeViewModel");
      brIdNames.put(94, "shopFraViewModel");
      brIdNames.put(95, "PropagandaViewModel");
      brIdNames.put(96, "inboxViewModel");
      brIdNames.put(97, "enterGameViewModel");
      brIdNames.put(98, "startActivityViewModel");
      brIdNames.put(99, "ChristmasTwoButtonDialog");
      brIdNames.put(100, "AdsTurntableDialog");
      brIdNames.put(101, "ChestOneButtonDialog");
      brIdNames.put(102, "GameIntroduceDialog");
      brIdNames.put(103, "AgreementDialog");
      brIdNames.put(104, "moreGameViewModel");
      brIdNames.put(105, "friendViewModel");
      brIdNames.put(106, "shopViewModel");
      brIdNames.put(107, "loginDialog");
      brIdNames.put(108, "forgetPasswordDialog");
      brIdNames.put(109, "christmasHistoryDialog");
      brIdNames.put(110, "PraiseDialog");
      brIdNames.put(111, "adAddRemainGameTimeDialog");
      brIdNames.put(112, "menuType");
      brIdNames.put(113, "propagandaViewModel");
      brIdNames.put(114, "checkUpdateViewModel");
      brIdNames.put(115, "StartActivityViewModel");
      brIdNames.put(116, "status");
      brIdNames.put(117, "MainActivityViewModel");
      brIdNames.put(118, "authenticationDialog");
      brIdNames.put(119, "ChristmasOneButtonDialog");
      brIdNames.put(120, "ChestRewardListDialog");
      brIdNames.put(121, "chestRewardListDialog");
      brIdNames.put(122, "mainActivityViewModel");
      brIdNames.put(123, "TopUpDialog");
      brIdNames.put(124, "AdRemainGameTimeDialog");
      brIdNames.put(125, "aboutDialong");
      brIdNames.put(126, "chestViewModel");
      brIdNames.put(127, "isBuySuccess");
      brIdNames.put(128, "ChristmasHistoryDialog");
      brIdNames.put(129, "christmasTransformDialog");
      brIdNames.put(130, "topUpViewModel");
      brIdNames.put(131, "christmasVideoDialog");
      brIdNames.put(132, "FriendViewModel");
      brIdNames.put(133, "setPasswordViewModel");
      brIdNames.put(134, "OneButtonDialog");
      brIdNames.put(135, "ChristmasViewModel");
      brIdNames.put(136, "integralDialog");
      brIdNames.put(137, "ChestRuleDialog");
      brIdNames.put(138, "AuthenticationDialog");
      brIdNames.put(139, "AboutDialong");
      brIdNames.put(140, "ChristmasTransformDialog");
      brIdNames.put(141, "InboxViewModel");
      brIdNames.put(142, "christmasResultDialog");
      brIdNames.put(143, "url");
      brIdNames.put(144, "christmasFastUpgradesDialog");
      brIdNames.put(145, "christmasOneButtonDialog");
      brIdNames.put(146, "MainViewModel");
      brIdNames.put(147, "TwoButtonDialog");
      brIdNames.put(148, "SettingDialog");
      brIdNames.put(149, "dressViewModel");
      brIdNames.put(150, "enterMiniGameViewModel");
      brIdNames.put(151, "SetPasswordViewModel");
      brIdNames.put(152, "AccountSafeViewModel");
      brIdNames.put(153, "christmasViewModel");
      brIdNames.put(154, "LoginDialog");
      brIdNames.put(155, "SwitchAccountDialog");
      brIdNames.put(156, "ChristmasVideoDialog");
      brIdNames.put(157, "IntegralDialog");
      brIdNames.put(158, "dressFraViewModel");
      brIdNames.put(159, "BindThirdPartViewModel");
      brIdNames.put(160, "ChestTransformDialog");
      brIdNames.put(161, "chestTwoButtonDialog");
      brIdNames.put(162, "agreementDialog");
      brIdNames.put(163, "praiseDialog");
      brIdNames.put(164, "subPackRewardDialog");
      brIdNames.put(165, "moreGameDialog");
      brIdNames.put(166, "christmasRuleDialog");
      brIdNames.put(167, "adRemainGameTimeDialog");
      brIdNames.put(168, "christmasTwoButtonDialog");
      brIdNames.put(169, "bindEmailViewModel");
      brIdNames.put(170, "wallowDialog");
      brIdNames.put(171, "AdMoreGameDialog");
      brIdNames.put(172, "ChristmasResultDialog");
      brIdNames.put(173, "switchAccountDialog");
      brIdNames.put(174, "ChristmasFastUpgradesDialog");
      brIdNames.put(175, "ShopViewModel");
      brIdNames.put(176, "signInStatus");
      brIdNames.put(177, "shopCartDialog");
      brIdNames.put(178, "WallowDialog");
      brIdNames.put(179, "ChestViewModel");
      brIdNames.put(180, "registerDetailDialog");
      brIdNames.put(181, "RegisterDialog");
      brIdNames.put(182, "AdsGameRewardDialog");
      brIdNames.put(183, "DressFraViewModel");
      brIdNames.put(184, "EnterGameViewModel");
      brIdNames.put(185, "TopUpViewModel");
      brIdNames.put(186, "ChristmasRuleDialog");
      brIdNames.put(187, "adsGameRewardDialog");
      brIdNames.put(188, "uploadEngineResForEngineV2DialogViewModel");
      brIdNames.put(189, "adMoreGameDialog");
      brIdNames.put(190, "CheckUpdateViewModel");
      brIdNames.put(191, "show");
      brIdNames.put(192, "ShopCartDialog");
      brIdNames.put(193, "SubPackRewardDialog");
      brIdNames.put(194, "pmId");
      brIdNames.put(195, "registerDialog");
      brIdNames.put(196, "ForgetPasswordDialog");
      brIdNames.put(197, "startGameViewModel");
      brIdNames.put(198, "topUpDialog");
      brIdNames.put(199, "UploadEngineResForEngineV2DialogViewModel");
      brIdNames.put(200, "ChristmasBuyDialog");
      brIdNames.put(201, "gameIntroduceDialog");
      brIdNames.put(202, "chestTransformDialog");
      brIdNames.put(203, "bindThirdPartViewModel");
      brIdNames.put(204, "adsTurntableDialog");
      brIdNames.put(205, "EnterMiniGameViewModel");
      brIdNames.put(206, "oneButtonDialog");
      brIdNames.put(207, "mainViewModel");
      brIdNames.put(208, "DressViewModel");
      brIdNames.put(209, "AdAddRemainGameTimeDialog");
      brIdNames.put(210, "chestRuleDialog");
      brIdNames.put(211, "MoreGameDialog");
      brIdNames.put(212, "settingDialog");
      brIdNames.put(213, "GameDetailDialog");
      brIdNames.put(214, "twoButtonDialog");
      brIdNames.put(215, "payChannel");
      brIdNames.put(216, "ShopFraViewModel");
      brIdNames.put(217, "StartGameViewModel");
      brIdNames.put(218, "chestOneButtonDialog");
      // 219 is the highest id, so convertBrIdToString returns null for 220 and above as well as
      // for negative ids.
      brIdNames.put(219, "ChestTwoButtonDialog");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads. Like BrIdMap, it is initialised on
   * first access rather than with the outer class.
   */
  private static class LayoutTagMap {
    /**
     * The capacity of 96 is the entry count: one tag for each of the 94 layouts, plus a second,
     * sw600dp tag for fragment_start_game and subpack_reward_dialog. Keys are the full tag
     * strings, so a HashMap is used instead of a sparse integer array.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(96);

    static {
      // Each tag here must equal, character for character, the literal tested in the matching
      // factory case. Otherwise getLayoutId would resolve a root view whose binding getDataBinder
      // then rejects.
      layoutTags.put("layout/activity_chest_0", R.layout.activity_chest);
      layoutTags.put("layout/activity_christmas_0", R.layout.activity_christmas);
      layoutTags.put("layout/activity_dress_0", R.layout.activity_dress);
      layoutTags.put("layout/activity_enter_game_0", R.layout.activity_enter_game);
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_more_game_0", R.layout.activity_more_game);
      layoutTags.put("layout/activity_shop_0", R.layout.activity_shop);
      layoutTags.put("layout/activity_start_0", R.layout.activity_start);
      layoutTags.put("layout/activity_template_land_0", R.layout.activity_template_land);
      layoutTags.put("layout/campaign_integral_reward_data_list_view_0", R.layout.campaign_integral_reward_data_list_view);
      layoutTags.put("layout/chest_reward_list_view_0", R.layout.chest_reward_list_view);
      layoutTags.put("layout/christmas_data_list_view_0", R.layout.christmas_data_list_view);
      layoutTags.put("layout/christmas_fast_upgrade_data_list_view_0", R.layout.christmas_fast_upgrade_data_list_view);
      layoutTags.put("layout/christmas_history_data_list_view_0", R.layout.christmas_history_data_list_view);
      layoutTags.put("layout/dialog_about_0", R.layout.dialog_about);
      layoutTags.put("layout/dialog_account_safe_0", R.layout.dialog_account_safe);
      layoutTags.put("layout/dialog_ad_add_remain_game_time_0", R.layout.dialog_ad_add_remain_game_time);
      layoutTags.put("layout/dialog_ad_more_game_0", R.layout.dialog_ad_more_game);
      layoutTags.put("layout/dialog_ad_remain_game_time_0", R.layout.dialog_ad_remain_game_time);
      layoutTags.put("layout/dialog_ads_game_reward_0", R.layout.dialog_ads_game_reward);
      layoutTags.put("layout/dialog_ads_turntable_0", R.layout.dialog_ads_turntable);
      layoutTags.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      layoutTags.put("layout/dialog_app_enter_game_0", R.layout.dialog_app_enter_game);
      layoutTags.put("layout/dialog_authentication_0", R.layout.dialog_authentication);
      layoutTags.put("layout/dialog_chest_one_button_0", R.layout.dialog_chest_one_button);
      layoutTags.put("layout/dialog_chest_reward_list_0", R.layout.dialog_chest_reward_list);
      layoutTags.put("layout/dialog_chest_rule_0", R.layout.dialog_chest_rule);
      layoutTags.put("layout/dialog_chest_two_button_0", R.layout.dialog_chest_two_button);
      layoutTags.put("layout/dialog_chest_update_vip_0", R.layout.dialog_chest_update_vip);
      layoutTags.put("layout/dialog_christmas_buy_0", R.layout.dialog_christmas_buy);
      layoutTags.put("layout/dialog_christmas_fast_upgrade_0", R.layout.dialog_christmas_fast_upgrade);
      layoutTags.put("layout/dialog_christmas_one_button_0", R.layout.dialog_christmas_one_button);
      layoutTags.put("layout/dialog_christmas_result_0", R.layout.dialog_christmas_result);
      layoutTags.put("layout/dialog_christmas_reward_history_0", R.layout.dialog_christmas_reward_history);
      layoutTags.put("layout/dialog_christmas_rule_0", R.layout.dialog_christmas_rule);
      layoutTags.put("layout/dialog_christmas_two_button_0", R.layout.dialog_christmas_two_button);
      layoutTags.put("layout/dialog_christmas_update_vip_0", R.layout.dialog_christmas_update_vip);
      layoutTags.put("layout/dialog_christmas_video_0", R.layout.dialog_christmas_video);
      layoutTags.put("layout/dialog_enginev2_engineres_download_0", R.layout.dialog_enginev2_engineres_download);
      layoutTags.put("layout/dialog_forget_password_0", R.layout.dialog_forget_password);
      layoutTags.put("layout/dialog_game_detail_0", R.layout.dialog_game_detail);
      layoutTags.put("layout/dialog_game_introduce_0", R.layout.dialog_game_introduce);
      layoutTags.put("layout/dialog_integral_0", R.layout.dialog_integral);
      layoutTags.put("layout/dialog_item_integral_0", R.layout.dialog_item_integral);
      layoutTags.put("layout/dialog_login_0", R.layout.dialog_login);
      layoutTags.put("layout/dialog_more_game_0", R.layout.dialog_more_game);
      layoutTags.put("layout/dialog_one_button_0", R.layout.dialog_one_button);
      layoutTags.put("layout/dialog_praise_0", R.layout.dialog_praise);
      layoutTags.put("layout/dialog_register_0", R.layout.dialog_register);
      layoutTags.put("layout/dialog_register_detail_0", R.layout.dialog_register_detail);
      layoutTags.put("layout/dialog_setting_0", R.layout.dialog_setting);
      layoutTags.put("layout/dialog_shop_cart_0", R.layout.dialog_shop_cart);
      layoutTags.put("layout/dialog_switch_account_0", R.layout.dialog_switch_account);
      layoutTags.put("layout/dialog_top_up_0", R.layout.dialog_top_up);
      layoutTags.put("layout/dialog_two_button_0", R.layout.dialog_two_button);
      layoutTags.put("layout/dialog_wallow_0", R.layout.dialog_wallow);
      layoutTags.put("layout/fragment_bind_email_0", R.layout.fragment_bind_email);
      layoutTags.put("layout/fragment_bind_third_part_0", R.layout.fragment_bind_third_part);
      layoutTags.put("layout/fragment_dress_0", R.layout.fragment_dress);
      layoutTags.put("layout/fragment_friend_0", R.layout.fragment_friend);
      layoutTags.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      layoutTags.put("layout/fragment_main_0", R.layout.fragment_main);
      layoutTags.put("layout/fragment_more_game_mode_0", R.layout.fragment_more_game_mode);
      layoutTags.put("layout/fragment_propaganda_0", R.layout.fragment_propaganda);
      layoutTags.put("layout/fragment_refresh_data_0", R.layout.fragment_refresh_data);
      layoutTags.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      layoutTags.put("layout/fragment_shop_0", R.layout.fragment_shop);
      // Both tags of fragment_start_game map to the same resource id. layoutIds then turns that id
      // into local id 68, and the tag chooses the binding class.
      layoutTags.put("layout-sw600dp/fragment_start_game_0", R.layout.fragment_start_game);
      layoutTags.put("layout/fragment_start_game_0", R.layout.fragment_start_game);
      layoutTags.put("layout/fragment_top_up_0", R.layout.fragment_top_up);
      layoutTags.put("layout/game_introduce_list_view_0", R.layout.game_introduce_list_view);
      layoutTags.put("layout/inbox_list_view_0", R.layout.inbox_list_view);
      layoutTags.put("layout/integral_list_view_0", R.layout.integral_list_view);
      layoutTags.put("layout/item_ads_turntable_0", R.layout.item_ads_turntable);
      layoutTags.put("layout/item_chest_0", R.layout.item_chest);
      layoutTags.put("layout/item_chest_reward_list_0", R.layout.item_chest_reward_list);
      layoutTags.put("layout/item_christmas_history_0", R.layout.item_christmas_history);
      layoutTags.put("layout/item_christmas_product_0", R.layout.item_christmas_product);
      layoutTags.put("layout/item_christmas_reward_0", R.layout.item_christmas_reward);
      layoutTags.put("layout/item_christmas_upgrades_0", R.layout.item_christmas_upgrades);
      layoutTags.put("layout/item_dress_0", R.layout.item_dress);
      layoutTags.put("layout/item_friend_new_0", R.layout.item_friend_new);
      layoutTags.put("layout/item_friend_recommend_0", R.layout.item_friend_recommend);
      layoutTags.put("layout/item_game_introduce_0", R.layout.item_game_introduce);
      layoutTags.put("layout/item_game_introduce_top_0", R.layout.item_game_introduce_top);
      layoutTags.put("layout/item_inbox_hrzitem_view_0", R.layout.item_inbox_hrzitem_view);
      layoutTags.put("layout/item_inbox_vertical_view_0", R.layout.item_inbox_vertical_view);
      layoutTags.put("layout/item_more_game_mode_0", R.layout.item_more_game_mode);
      layoutTags.put("layout/item_shop_0", R.layout.item_shop);
      layoutTags.put("layout/item_shop_cart_0", R.layout.item_shop_cart);
      layoutTags.put("layout/item_top_up_0", R.layout.item_top_up);
      layoutTags.put("layout/item_top_up_more_0", R.layout.item_top_up_more);
      layoutTags.put("layout/item_top_up_more_google_0", R.layout.item_top_up_more_google);
      layoutTags.put("layout/shop_cart_list_view_0", R.layout.shop_cart_list_view);
      layoutTags.put("layout/subpack_reward_dialog_0", R.layout.subpack_reward_dialog);
      // Last entry. A tag for any layout not registered in this table returns 0 from getLayoutId.
      layoutTags.put("layout-sw600dp/subpack_reward_dialog_0", R.layout.subpack_reward_dialog);
    }
  }
}
