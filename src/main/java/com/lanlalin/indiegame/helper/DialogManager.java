/*
 * Builds and shows the app's dialogs from a single shared object, with one method per dialog kind.
 * Each method creates a new dialog, passes it its data and listener, then calls show(). Two
 * loading dialogs are tracked in fields: a second request while one is tracked does nothing, and a
 * later dismiss call can cancel it. Every other dialog is shown and forgotten, and closing it is
 * left to the dialog itself. Many methods first cast the context to Activity and return quietly
 * when it is finishing, so those methods need an Activity context.
 */
package com.lanlalin.indiegame.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanlalin.blocky.dialog.CampaignGetIntegralRewardDialog;
import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.AppFlags;
import com.lanlalin.indiegame.christmas.simple.SimpleDialog;
import com.lanlalin.indiegame.christmas.dialog.ChristmasProductDialog;
import com.lanlalin.indiegame.christmas.dialog.ChristmasRuleDialog;
import com.lanlalin.indiegame.christmas.dialog.ChristmasUpdateVipDialog;
import com.lanlalin.indiegame.christmas.dialog.TitledConfirmDialog;
import com.lanlalin.indiegame.christmas.dialog.TwoLineClickDialog;
import com.lanlalin.indiegame.christmas.dialog.WarningDialog;
import com.lanlalin.indiegame.christmas.fastupgrade.ChristmasFastUpgradeDialog;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.indiegame.entity.AdsTurntableInfo;
import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.interfaces.DialogCallback;
import com.lanlalin.indiegame.view.dialog.AgreementDialog;
import com.lanlalin.indiegame.view.dialog.ChestOneButtonDialog;
import com.lanlalin.indiegame.view.dialog.ChestRuleDialog;
import com.lanlalin.indiegame.view.dialog.ChestTwoButtonDialog;
import com.lanlalin.indiegame.view.dialog.ChestUpdateVipDialog;
import com.lanlalin.indiegame.view.dialog.GameDetailDialog;
import com.lanlalin.indiegame.view.dialog.LoadingDialog;
import com.lanlalin.indiegame.view.dialog.LoadingDialog2;
import com.lanlalin.indiegame.view.dialog.MoreGameDialog;
import com.lanlalin.indiegame.view.dialog.OneButtonDialog;
import com.lanlalin.indiegame.view.dialog.PraiseDialog;
import com.lanlalin.indiegame.view.dialog.TwoButtonDialog;
import com.lanlalin.indiegame.view.dialog.about.AboutDialog;
import com.lanlalin.indiegame.view.dialog.account.AccountSafeDialog;
import com.lanlalin.indiegame.view.dialog.adsturntable.AdsTurntableDialog;
import com.lanlalin.indiegame.view.dialog.login.LoginDialog;
import com.lanlalin.indiegame.view.dialog.forgetpassword.ForgetPasswordDialog;
import com.lanlalin.indiegame.view.dialog.register.RegisterDialog;
import com.lanlalin.indiegame.view.dialog.integral.IntegralDialog;
import com.lanlalin.indiegame.view.dialog.setting.SettingDialog;
import com.lanlalin.indiegame.view.dialog.shopcart.ShopCartDialog;
import com.lanlalin.indiegame.view.dialog.topup.TopUpDialog;

import java.util.List;

public class DialogManager {

    /**
     * Tracked LoadingDialog shared by both showLoadingDialog overloads. Non-null means a loading
     * dialog is registered, even if it has since been closed some other way, and only
     * dismissCurrentDialog resets it.
     */
    private LoadingDialog currentDialog;
    /**
     * Tracked LoadingDialog2 used by showProgressDialog and dismissLoadingDialog. It is
     * independent of currentDialog, so both kinds can be up at once.
     */
    private LoadingDialog2 loadingDialog;
    private static DialogManager instance;

    /**
     * Created on the first call with no locking. Afterwards every caller shares this object and
     * its two tracked-dialog fields.
     */
    public static DialogManager getInstance() {
        if (null == instance) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * remove current dialog
     */
    public void dismissCurrentDialog() {
        // Cancels only when the dialog is still showing, but clears the field in every case so the
        // next showLoadingDialog call creates a fresh dialog.
        if (null != currentDialog) {
            if (currentDialog.isShowing()) {
                currentDialog.cancel();
            }
        }
        currentDialog = null;
    }

    /**
     * show the about dialog
     * @param context BaseActivity
     */
    public void showNoticeDialog(Context context) {
        // The cast throws ClassCastException when the context is not an Activity. Returning on a
        // finishing Activity avoids opening a window for a screen that is going away.
        if (((Activity)context).isFinishing()){
            return;
        }
        AboutDialog aboutDialog = new AboutDialog(context);
        aboutDialog.show();
    }

    /**
     * show the integral dialog
     * @param context Context
     * @param messageId int
     */
    public void showMessageResDialog(Context context, int messageId) {
        // No finishing check here, so this method accepts any Context. messageId is handed to
        // IntegralDialog unchanged.
        IntegralDialog dialog = new IntegralDialog(context, messageId);
        dialog.show();
    }

    /**
     * show the top-up dialog
     * @param context BaseActivity
     * @param productEntity ProductEntity
     */
    public void showProductDialog(Context context, ProductEntity productEntity) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // The product entity is passed through as is; what is shown from it is decided inside
        // TopUpDialog.
        TopUpDialog dialog = new TopUpDialog(context, productEntity);
        dialog.show();
    }

    /**
     * show detail dialog
     */
    public void showGameInfoDialog(Context context, Game item) {
        GameDetailDialog dialog = new GameDetailDialog(context, item);
        dialog.show();
    }

    /**
     * show christmas get reward dialog
     * @param context Context
     * @param getReward ChristmasGetReward
     */
    public void showChristmasRewardDialog(Context context, ChristmasGetReward getReward, OnViewClickListener viewClickListener) {
        // The listener is attached before show(), so it is in place before the dialog appears.
        ChristmasUpdateVipDialog dialog = new ChristmasUpdateVipDialog(context, getReward);
        dialog.setClickListener(viewClickListener);
        dialog.show();
    }

    public void showChristmasUpgradeDialog(Context context, ChristmasUpgradeInfo upgradeInfo,
                                           List<ChristmasAllRewardInfo> allRewardInfoList) {
        // Both the upgrade info and the reward list go to the dialog without checks, and no
        // finishing guard applies.
        ChristmasFastUpgradeDialog dialog = new ChristmasFastUpgradeDialog(context, upgradeInfo, allRewardInfoList);
        dialog.show();
    }


    /**
     * show chest open dialog
     * @param context BaseActivity
     * @param chestBox ChestOpenBox
     * @param clickListener OnViewClickListener
     */
    public void showChestOpenDialog(Context context, ChestOpenBox chestBox, OnViewClickListener clickListener) {
        // Same pattern as the Christmas reward dialog: build with the data, attach the listener,
        // then show.
        ChestUpdateVipDialog dialog = new ChestUpdateVipDialog(context, chestBox);
        dialog.setClickListener(clickListener);
        dialog.show();
    }

    /**
     * show message dialog
     * @param context BaseActivity
     * @param msg String
     */
    public void showMessageDialog(Context context, String msg) {
        // One-button message dialog with no listener attached, so closing it reports nothing back
        // through this call.
        ChestOneButtonDialog titledMsgDialog = new ChestOneButtonDialog(context, msg);
        titledMsgDialog.show();
    }

    public void showMessageDialogWithClick(Context context, String msg,
                                           OnViewClickListener clickListener) {
        // Two-button variant of showMessageDialog; the listener receives the button clicks.
        ChestTwoButtonDialog titledMsgDialog = new ChestTwoButtonDialog(context, msg);
        titledMsgDialog.setClickListener(clickListener);
        titledMsgDialog.show();
    }

    /**
     * show loading dialog for a game
     * @param context BaseActivity
     * @param message String
     * @param game Game
     */
    public void showLoadingDialog(Context context, String message, Game game) {
        // Does nothing when a loading dialog is already tracked or the context is null. The game
        // is passed to the LoadingDialog constructor along with the message.
        if (null == currentDialog && context != null) {
            currentDialog = new LoadingDialog(context, message, game);
            currentDialog.show();
        }
    }

    /**
     * show rule dialog
     * @param rule String
     * @param game String
     */
    public void showTwoTextNoticeDialog(Context context, String rule, String game) {
        // The game parameter is a String and is passed straight to ChristmasRuleDialog together
        // with the rule text.
        ChristmasRuleDialog dialog = new ChristmasRuleDialog(context, rule, game);
        dialog.show();
    }

    public void showTitledConfirmDialog(Context context, String title, String content,
                                        OnViewClickListener clickListener) {
        // Title and content go to the constructor, and the listener is attached before show();
        // there is no finishing guard.
        TitledConfirmDialog confirmDialog = new TitledConfirmDialog(context, title, content);
        confirmDialog.setOnViewClickListener(clickListener);
        confirmDialog.show();
    }

    /**
     * show the dialog with three text
     */
    public void showThreeTextDialog(Context context, String text1, String text2, String text3, OnViewClickListener clickListener) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // The three texts fill the one-button dialog. setDoubleBackToExit(true) is the only
        // difference from showThreeTextClickDialog.
        OneButtonDialog realRegisteredDialog = new OneButtonDialog(context);
        realRegisteredDialog.setContent(text1, text2, text3);
        realRegisteredDialog.setDoubleBackToExit(true);
        realRegisteredDialog.setClickListener(clickListener);
        realRegisteredDialog.show();
    }

    /**
     * show the dialog with four text
     */
    public void showFourTextDialog(Context context, String text1, String text2, String text3, String text4, OnViewClickListener clickListener) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // Same dialog as showFourTextChoiceDialog, with the checkbox forced to unchecked and no
        // callback.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
        twoButtonDialog.setContent(text1, text2, text3, text4);
        twoButtonDialog.setChecked(false);
        twoButtonDialog.setClickListener(clickListener);
        twoButtonDialog.show();
    }

    public void showFourTextDialogWithCallback(Context context, String text1, String text2,
                                               String text3, String text4,
                                               OnViewClickListener clickListener,
                                               DialogCallback callback) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // Delegates with isChecked set to false; the delegate repeats the finishing check.
        showFourTextChoiceDialogWithCallback(context, text1, text2, text3, text4, false, clickListener, callback);
    }

    /**
     * show the dialog with four text and one checkbox
     */
    public void showFourTextChoiceDialogWithCallback(Context context, String text1, String text2,
                                                     String text3, String text4, boolean isChecked,
                                                     OnViewClickListener  clickListener,
                                                     DialogCallback callback) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
        twoButtonDialog.setContent(text1, text2, text3, text4);
        twoButtonDialog.setChecked(isChecked);
        twoButtonDialog.setClickListener(clickListener);
        // The callback is the only addition over showFourTextChoiceDialog. It is set after the
        // listener and before show().
        twoButtonDialog.setCallback(callback);
        twoButtonDialog.show();
    }

    /**
     * show the dialog with four text and one checkbox
     */
    public void showFourTextChoiceDialog(Context context, String text1, String text2, String text3, String text4, boolean isChecked, OnViewClickListener clickListener) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
        twoButtonDialog.setContent(text1, text2, text3, text4);
        twoButtonDialog.setChecked(isChecked);
        twoButtonDialog.setClickListener(clickListener);
        twoButtonDialog.show();
    }

    /**
     * show the dialog with two text and one checkbox
     */
    public void showTwoTextChoiceDialog(Context context, String text1, String text2, boolean isChecked, OnViewClickListener clickListener) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // Reuses the four-text dialog with text3 and text4 null; how the missing lines are
        // displayed is decided by TwoButtonDialog.
        showFourTextChoiceDialog(context, text1, text2, null, null, isChecked, clickListener);
    }

    /**
     * show the game banners
     */
    public void showBannerDialog(Context context, List<BannerInfo> banners) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // When AppFlags.isChina is true nothing is shown, and the caller gets no signal that the
        // banners were skipped.
        if (!AppFlags.isChina){
            MoreGameDialog moreGameDialog = new MoreGameDialog(context);
            moreGameDialog.setBanners(banners);
            moreGameDialog.show();
        }
    }

    /**
     * show christmas product dialog
     */
    public void showChristmasProductDialog(Context context, List<ChristmasProductInfo> products, long startTime) {
        // startTime is passed through unchanged to the product dialog, with no finishing guard.
        ChristmasProductDialog productDialog = new ChristmasProductDialog(context, products, startTime);
        productDialog.show();
    }

    /**
     * show shop decoration dialog
     */
    public void showShopDecorationDialog(Context context, List<ShopDecorationInfo> decorations, long coins, long gems) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // Coins and gems are handed to the cart dialog together with the decorations list.
        ShopCartDialog shopCartDialog = new ShopCartDialog(context, decorations, coins, gems);
        shopCartDialog.show();
    }

    /**
     * show the game banners with a click listener
     */
    public void showBannerDialogWithClick(Context context, List<BannerInfo> banners,
                                          OnViewClickListener clickListener) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // Same rule as showBannerDialog: skipped entirely when AppFlags.isChina is true, so in
        // that case the listener never fires.
        if (!AppFlags.isChina){
            MoreGameDialog moreGameDialog = new MoreGameDialog(context);
            moreGameDialog.setBanners(banners);
            moreGameDialog.setClickListener(clickListener);
            moreGameDialog.show();
        }
    }

    public void showTurntableDialog(Context context, List<AdsTurntableInfo> adsTurntableInfos,
                                    String key, boolean isFree,
                                    OnViewClickListener clickListener) {
        // key and isFree go to the turntable constructor, and the listener is attached through
        // setOnViewClick before show().
        AdsTurntableDialog turntableDialog = new AdsTurntableDialog(context, adsTurntableInfos, key, isFree);
        turntableDialog.setOnViewClick(clickListener);

        turntableDialog.show();
    }

    public void showIntegralRewardDialog(Context context, List<String> numbers, List<String> rewards, OnViewClickListener clickListener) {
        CampaignGetIntegralRewardDialog mDialog = new CampaignGetIntegralRewardDialog(context);
        // The count passed is numbers.size(), so numbers must not be null; rewards is passed
        // alongside it unchanged. The setters chain, so the dialog is configured and shown in one
        // expression.
        mDialog.setStringDataList(numbers.size(), numbers, rewards).setOnViewClick(clickListener).show();
    }

    /**
     * remove loading dialog
     */
    public void dismissLoadingDialog() {
        // Mirrors dismissCurrentDialog for the progress dialog: cancel if showing, then clear the
        // field so showProgressDialog can create a new one.
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
        loadingDialog = null;
    }

    /**
     * open AccountSafeDialog
     * @param context BaseActivity
     */
    public void openAccountSafe(Context context) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // AccountSafeDialog is launched as an Activity through an Intent rather than shown as a
        // dialog object, so Android requires it to be declared as an activity for the launch to
        // succeed.
        context.startActivity(new Intent(context, AccountSafeDialog.class));
    }

    /**
     * show loading dialog
     * @param context BaseActivity
     * @param message String
     */
    public void showLoadingDialog(Context context, String message) {
        // Message-only overload. It shares currentDialog with the game overload, so only one of
        // the two can be tracked at a time.
        if (null == currentDialog && context != null) {
            currentDialog = new LoadingDialog(context, message);
            currentDialog.show();
        }
    }

    public void showWarningDialog(Context context, String content, OnViewClickListener clickListener) {
        // The third constructor argument is null; only the content text and the listener are
        // supplied.
        WarningDialog warnDialog = new WarningDialog(context, content, null);
        warnDialog.setOnViewClickListener(clickListener);
        warnDialog.show();
    }

    public void showTwoTextClickDialog(Context context, String text1, String text2, OnViewClickListener clickListener) {
        // Two-line dialog with a listener and no finishing guard.
        TwoLineClickDialog twoLineClickDialog = new TwoLineClickDialog(context, text1, text2);
        twoLineClickDialog.setOnViewClickListener(clickListener);
        twoLineClickDialog.show();
    }

    public void showThreeTextClickDialog(Context context, String text1, String text2, String text3, OnViewClickListener clickListener) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // Like showThreeTextDialog but without the setDoubleBackToExit call, so the dialog keeps
        // its own default for that setting.
        OneButtonDialog realRegisteredDialog = new OneButtonDialog(context);
        realRegisteredDialog.setContent(text1, text2, text3);
        realRegisteredDialog.setClickListener(clickListener);
        realRegisteredDialog.show();
    }

    /**
     * show agreement dialog
     */
    public void showAlertDialog(Context context) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        AgreementDialog updateDialog = new AgreementDialog(context);
        updateDialog.show();
    }

    public void showSingleRewardDialog(Context context, String imgUrl, String text, OnViewClickListener clickListener) {
        CampaignGetIntegralRewardDialog mDialog = new CampaignGetIntegralRewardDialog(context);
        // Uses the same dialog class as showIntegralRewardDialog, but with a single image URL and
        // text instead of two lists.
        mDialog.setStringData(imgUrl, text).setOnViewClick(clickListener).show();
    }

    /**
     * show chest rule dialog
     * @param context BaseActivity
     */
    public void showConfirmDialog(Context context) {
        // No finishing guard and no listener; the rule dialog takes only the context.
        ChestRuleDialog realRegisterDialog = new ChestRuleDialog(context);
        realRegisterDialog.show();
    }

    /**
     * show simple dialog
     * @param context BaseActivity
     */
    public void showSimpleDialog(Context context) {
        SimpleDialog simpleDialog = new SimpleDialog(context);
        simpleDialog.show();
    }

    /**
     * show forget password dialog
     * @param context BaseActivity
     */
    public void showPromptDialog(Context context) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        ForgetPasswordDialog promoteDialog = new ForgetPasswordDialog(context);
        promoteDialog.show();
    }

    /**
     * show progress dialog
     * @param context BaseActivity
     */
    public void showProgressDialog(Context context) {
        // Keeps at most one progress dialog tracked: does nothing while loadingDialog is set or
        // when the context is null.
        if (null==loadingDialog && context != null) {
            loadingDialog = new LoadingDialog2(context);
            loadingDialog.show();
        }
    }

    /**
     * show login dialog
     * @param context BaseActivity
     */
    public void showRatingDialog(Context context) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        LoginDialog lDialog = new LoginDialog(context);
        lDialog.show();
    }

    /**
     * show five star dialog
     * @param context BaseActivity
     */
    public void showFiveStarDialog(Context context) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        // The finishing check runs before promptFiveStars because that call records timestamps.
        // Calling it first would use up a prompt even when no dialog could be shown.
        if (FiveStarPrompt.promptFiveStars(context)) {
            PraiseDialog praiseDialog = new PraiseDialog(context);
            praiseDialog.show();
        }
    }

    /**
     * show register dialog
     * @param context BaseActivity
     */
    public void showUpdateDialog(Context context) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        RegisterDialog registerDialog = new RegisterDialog(context);
        registerDialog.show();
    }

    /**
     * show setting dialog
     * @param context BaseActivity
     */
    public void showNotifyDialog(Context context) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        SettingDialog settingDialog = new SettingDialog(context);
        settingDialog.show();
    }
}
