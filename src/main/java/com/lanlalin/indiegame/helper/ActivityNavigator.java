/*
 * Static entry points that start app screens with explicit Intents, passing any data they need as
 * Intent extras under string keys. The shop, dress room and inbox open with the same slide-down
 * enter animation over a static exit animation. The dress room also shows a progress dialog before
 * its screen starts. Two methods open nothing: one shows an error toast and the other ignores its
 * input, both with the same (Activity, String) signature.
 */
package com.lanlalin.indiegame.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.googlepay.GooglePayActivity;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.activity.dress.DressActivity;
import com.lanlalin.indiegame.view.activity.inbox.InboxActivity;
import com.lanlalin.indiegame.view.activity.join.EnterGameActivity;
import com.lanlalin.indiegame.view.activity.main.MainActivity;
import com.lanlalin.indiegame.view.activity.shop.ShopActivity;

public class ActivityNavigator {

    /**
     * Shows the tip with the error-style toast and opens no screen.
     */
    public static void showLoginTip(Activity activity, String tip) {
        ToastHelper.showErrorTipText(activity, tip);
    }

    /**
     * Takes the same (Activity, String) arguments as showLoginTip but performs no action.
     */
    public static void noOp(Activity activity, String data) {
        //do nothing
    }

    public static void openMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开进入游戏页面
     * */
    public static void openEnterGame(Context context, Game game) {
        Intent intent = new Intent(context, EnterGameActivity.class);
        // The Game goes in as a Parcelable or Serializable extra, and the receiving screen must
        // read it with this same key.
        intent.putExtra("enter.game.info", game);
        context.startActivity(intent);
    }

    public static void openShop(Activity context) {
        Intent intent = new Intent(context, ShopActivity.class);
        context.startActivity(intent);
        // overridePendingTransition must come right after startActivity so that it replaces the
        // default transition for this launch.
        context.overridePendingTransition(R.anim.activity_inbox_down, R.anim.activity_stay);
    }

    /**
     * 打开时装
     * */
    public static void openDressRoom(Activity context) {
        // The progress dialog is shown on the calling activity before the new screen starts, and
        // nothing in this method dismisses it.
        DialogManager.getInstance().showProgressDialog(context);

        Intent intent = new Intent(context, DressActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_inbox_down, R.anim.activity_stay);
    }

    /**
     * Starts the Google Play purchase of the good; each outcome is sent back under the token.
     */
    public static void showNotice(Context context, String goodId, String token, String extras) {
        // The good id, token and extras travel as three separate string extras, and a null
        // argument is stored as a null extra.
        Intent intent = new Intent(context, GooglePayActivity.class);
        intent.putExtra("google.pay.good.id", goodId);
        intent.putExtra("google.pay.token", token);
        intent.putExtra("google.pay.extras", extras);
        context.startActivity(intent);
    }

    public static void openInbox(Activity activity) {
        Intent intent = new Intent(activity, InboxActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_inbox_down, R.anim.activity_stay);
    }
}
