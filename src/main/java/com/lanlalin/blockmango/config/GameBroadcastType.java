/*
 * String keys for in-app broadcasts, grouped by feature: loading dialogs, invites, entering a
 * game, sharing, friend requests, recharge and purchase, red points, the dress shop, closing,
 * money, ping and ads. Interface fields are implicitly public static final, so each value is a
 * compile-time constant that javac copies into every class that uses it; changing a value means
 * recompiling those classes too. ScreenshotShareDialog registers with MessageBus under one of
 * these keys.
 */
package com.lanlalin.blockmango.config;

/**
 * Names do not map one-to-one to values: BROADCAST_FRESH_MONEY and BROADCAST_RRESH_MONEY hold the
 * same string, so code that compares values cannot tell which name a sender used.
 */
public interface GameBroadcastType {

    //显示红点
    String BROADCAST_SHOW_RED_POINT = "com.lanlalin.IndieGame.blockFortnite.show.red.point";
    //关闭提示对话框
    String BROADCAST_CLOSE_LOADING_DIALOG = "com.lanlalin.IndieGame.blockFortnite.close.loading.dialog";
    //关闭顶层提示对话框
    String BROADCAST_CLOSE_TOP_LOADING_DIALOG = "com.lanlalin.game.close.top.loading.dialog";

    /**
     * Its value differs from both BROADCAST_CLOSE_LOADING_DIALOG and
     * BROADCAST_CLOSE_TOP_LOADING_DIALOG, so each of the three loading-dialog keys must be sent
     * and handled on its own.
     */
    String BROADCAST_HIDE_LOADING_DIALOG = "com.lanlalin.IndieGame.blockFortnitehide.loading.dialog";
    //跳转app页面
    String BROADCAST_SHOW_APP_PAGE = "com.lanlalin.IndieGame.blockFortnite.show.app.page";
    /**
     * The values of the GAME and NEXT keys below are this value plus a suffix; all three are still
     * distinct strings.
     */
    String BROADCAST_SHOW_INVITE_MESSAGE = "com.lanlalin.IndieGame.blockFortnite.show.invite.message";
    String BROADCAST_SHOW_INVITE_MESSAGE_GAME = "com.lanlalin.IndieGame.blockFortnite.show.invite.message.game";
    String BROADCAST_SHOW_INVITE_MESSAGE_NEXT = "com.lanlalin.IndieGame.blockFortnite.show.invite.message.next";
    //进入游戏验证
    String BROADCAST_ENTER_GAME_CHECK = "com.lanlalin.IndieGame.blockFortnite.enter.game.check";
    //进入游戏验证返回
    String BROADCAST_ENTER_GAME_CHECK_BACK = "com.lanlalin.IndieGame.blockFortnite.enter.game.check.back";
    //进入游戏成功
    String BROADCAST_ENTER_GAME_SUCCESS = "com.lanlalin.IndieGame.blockFortnite.enter.game.success";
    //app_action开始游戏切换账号
    String BROADCAST_START_GAME_CHANGE_ACCOUNT = "com.lanlalin.IndieGame.blockFortnite.start.game.change.account";
    //分享到facebook
    String BROADCAST_SHARE_FACEBOOK = "com.lanlalin.IndieGame.blockFortnite.broadcast.share.facebook";
    //分享到google+
    String BROADCAST_SHARE_GOOGLE = "com.lanlalin.IndieGame.blockFortnite.broadcast.share.google";
    /**
     * Belongs with the Facebook and Google share keys above; ScreenshotShareDialog does not send
     * any of these, but starts an intent with a shareClass number instead.
     */
    String BROADCAST_SHARE_TWITTER = "com.lanlalin.IndieGame.blockFortnite.broadcast.share.twitter";
    /**
     * The key ScreenshotShareDialog registers under its hashCode; sending it dismisses that dialog
     * for as long as it stays registered, which ends in its onStop.
     */
    String BROADCAST_DISMISS_SCREENSHOTSHAREDIALOG= "com.lanlalin.IndieGame.blockFortnite.BROADCAST.DISMISS.SCREENSHOTSHAREDIALOG";
    /**
     * Sits among the share keys but belongs with the ad keys such as BROADCAST_IS_SHOW_ADS further
     * down, from which it differs only by the timer suffix.
     */
    String BROADCAST_IS_SHOW_ADS_TIMER = "com.lanlalin.IndieGame.blockFortnite.is.show.ads.timer";

    //请求添加好友
    String BROADCAST_REQUEST_ADD_FRIEND = "com.lanlalin.IndieGame.blockFortnite.request.add.friend";
    //请求添加好友成功返回
    String BROADCAST_REQUEST_ADD_FRIEND_BACK = "com.lanlalin.IndieGame.blockFortnite.request.add.friend.back";
    //请求添加好友失败返回
    String BROADCAST_REQUEST_ADD_FRIEND_ERROR_BACK = "com.lanlalin.IndieGame.blockFortnite.request.add.friend.error.back";
    //同意添加好友
    String BROADCAST_AGREE_ADD_FRIEND = "com.lanlalin.IndieGame.blockFortnite.agree.add.friend";
    //同意添加好友成功返回
    String BROADCAST_AGREE_ADD_FRIEND_BACK = "com.lanlalin.IndieGame.blockFortnite.agree.add.friend.back";
    //同意添加好友失败返回
    String BROADCAST_AGREE_ADD_FRIEND_ERROR_BACK = "com.lanlalin.IndieGame.blockFortnite.agree.add.friend.error.back";

    //进入充值页面（游戏）
    String ENTER_RECHARGE_PAGE_GAME = "com.lanlalin.IndieGame.blockFortnite.enter.recharge.page.game";
    //钻石充值（游戏）
    String TOP_UP_DIAMONDS_GAME = "com.lanlalin.IndieGame.blockFortnite.top.up.diamonds.game";
    //谷歌支付（游戏）
    String TOP_UP_GOOGLE_GAME = "com.lanlalin.IndieGame.blockFortnite.top.up.google.game";
    //购买成功返回
    String BROADCAST_BUY_ACTION_SUCCESS = "com.lanlalin.IndieGame.blockFortnite.buy.action.success";
    //显示游戏内Email红点
    String GAME_SHOW_EMAIL_RED_POINT = "com.lanlalin.IndieGame.blockFortnitegame.show.email.red.point";
    //显示游戏内好友申请红点
    String GAME_SHOW_FRIEND_RED_POINT = "com.lanlalin.IndieGame.blockFortnitegame.show.friend.red.point";
    //装扮界面刷新列表
    String BROADCAST_DRESS_REFRESH_LIST = "com.lanlalin.IndieGame.blockFortnite.dress.refresh.list";
    //装扮商店显示广告
    String BROADCAST_DRESS_SHOP_SHOW_AD = "com.lanlalin.IndieGame.blockFortnite.dress.shop.show.ad";
    //装扮商店显示广告成功
    String BROADCAST_DRESS_SHOP_SHOW_AD_SUCCESS = "com.lanlalin.IndieGame.blockFortnite.dress.shop.show.ad.success";
    //退出游戏界面
    String BROADCAST_CLOSE_GAME = "com.lanlalin.IndieGame.blockFortnite.close.game";
    //退出app
    String BROADCAST_CLOSE_APP = "com.lanlalin.IndieGame.blockFortnite.close.app";
    //刷新金钱广播
    String BROADCAST_FRESH_MONEY = "com.lanlalin.IndieGame.blockFortnite.fresh.money";
    //与BROADCAST_FRESH_MONEY的值相同
    String BROADCAST_RRESH_MONEY = "com.lanlalin.IndieGame.blockFortnite.fresh.money";
    //添加ping值
    String BROADCAST_GAME_PING = "com.lanlalin.IndieGame.blockFortnite.game.ping";
    //添加ping值
    String BROADCAST_GAME_RAKNET_PING = "com.lanlalin.IndieGame.blockFortnite.game.raknet.ping";
    //房间内游戏结束退出
    String BROADCAST_PARTY_EXIT_GAME = "com.lanlalin.IndieGame.blockFortnite.party.exit.game";
    //显示广告
    String BROADCAST_SHOW_ADS = "com.lanlalin.IndieGame.blockFortnite.show.ads";
    //是否显示广告
    String BROADCAST_IS_SHOW_ADS = "com.lanlalin.IndieGame.blockFortnite.is.show.ads";
    //显示广告按钮
    String BROADCAST_GAME_SHOW_AD_BUTTON = "com.lanlalin.IndieGame.blockFortnite.game.show.ad.button";
    //游戏内看广告成功
    String BROADCAST_GAME_SHOW_AD_SUCCESS = "com.lanlalin.IndieGame.blockFortnite.game.show.ad.success";
    //游戏内显示Hippo的广告
    String BROADCAST_GAME_SHOW_HIPPO_ADS = "com.lanlalin.IndieGame.blockFortnite.game.show.hippo.ads";
    //看钻石广告
    String BROADCAST_SHOW_DIAMOND_ADS = "com.lanlalin.IndieGame.blockFortnite.show.diamond.ads";
    //看钻石广告结果
    String BROADCAST_SHOW_DIAMOND_ADS_RESULT = "com.lanlalin.IndieGame.blockFortnite.show.diamond.ads.result";
    //看engine广告结果
    String BROADCAST_SHOW_ENGINE1_ADS_RESULT = "com.lanlalin.IndieGame.blockFortniteshow.engine1.ads.result";
    //看engine广告成功
    String BROADCAST_SHOW_ENGINE2_ADS_RESULT = "com.lanlalin.IndieGame.blockFortnite.show.engine2.ads.success";
    //看hero广告结果
    String BROADCAST_SHOW_HERO_TYCOON_ADS_RESULT = "com.lanlalin.IndieGame.blockFortniteshow.hero.tycoon.ads.result";
    //看hero广告成功
    String BROADCAST_SHOW_HERO_TYCOON_ADS_SUCCESS = "com.lanlalin.IndieGame.blockFortniteshow.hero.tycoon.ads.success";
    //隐藏广告
    String BROADCAST_HIDE_ADS = "com.lanlalin.IndieGame.blockFortnite.hide.ads";
    //初始化钻石广告次数
    String BROADCAST_INIT_DIAMOND_ADS_TIMES = "com.lanlalin.IndieGame.blockFortniteinit.diamond.ads.times";
    //播放iron广告
    String BROADCAST_VIEW_IRON_ADS = "com.lanlalin.IndieGame.blockFortnite.view.iron.ads";
    //播放iron广告成功
    String BROADCAST_VIEW_IRON_ADS_SUCCESS = "com.lanlalin.IndieGame.blockFortnite.view.iron.ads.success";
    //播放Engine广告——2
    String BROADCAST_VIEW_ENGINE2_ADS = "com.lanlalin.IndieGame.blockFortnite.view.engine2.ads";
    //播放Engine广告——1
    String BROADCAST_VIEW_ENGINE1_ADS = "com.lanlalin.IndieGame.blockFortnite.view.engine1.ads";
    //游戏内转盘
    String BROADCAST_SHOW_IN_GAME_TURNTABLE_SUCCESS = "com.lanlalin.IndieGame.blockFortnite.show.in.game.turntable.success";
    //转盘按钮显示/隐藏
    String BROADCAST_SHOW_ADS_TURNTABLE_VISIBLE = "com.lanlalin.IndieGame.blockFortnite.show.ads.turntable.visible";
}
