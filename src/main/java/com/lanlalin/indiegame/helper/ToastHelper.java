/*
 * Shows short or long tips in one custom toast that pairs a success or failure icon with a
 * message. The view, its icon and text children, and the Toast are static, built on first use and
 * then reused, so each new tip replaces the text and icon of the same toast. All public methods
 * funnel into showTip or showTipText, which call initToast before setting the text.
 */
package com.lanlalin.indiegame.helper;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalin.common.utils.SafeToastUtil;
import com.lanlalin.common.utils.SizeUtil;
import com.lanlalin.indiegame.blockFortnite.R;

public class ToastHelper {

    /**
     * Inflated with the first context passed in and kept for the life of the process.
     */
    private static View toastView;

    private static Toast toast;

    private static ImageView iconView;

    private static TextView contentView;

    public static void showErrorTip(Context context, int message) {
        showTip(context, message, false, Toast.LENGTH_LONG);
    }

    public static void showTip(Context context, int message, boolean isSuccess, int time) {
        try {
            // Any exception here, including a bad resource id, is printed and swallowed, so the
            // caller sees neither an error nor a toast.
            initToast(context, isSuccess);
            contentView.setText(context.getString(message));
            toast.setDuration(time);
            // SafeToastUtil.hook is applied only on API 25 (N_MR1); other versions show the toast
            // directly.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                SafeToastUtil.hook(toast);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorTipText(Context context, String message) {
        showTipText(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showTipText(Context context, String message, boolean isSuccess, int time) {
        try {
            initToast(context, isSuccess);
            // Takes the text as given, whereas showTip first resolves a resource id with
            // context.getString.
            contentView.setText(message);
            toast.setDuration(time);
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                SafeToastUtil.hook(toast);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each shared object is created only while its field is null, so the first call's context
     * decides which layout and resources back every later tip.
     */
    private static void initToast(Context context, boolean isSuccess) {
        //use one toast
        if (null == toastView) {
            //toast custom view
            toastView = LayoutInflater.from(context).inflate(R.layout.toast_tip, null);
        }

        //toast icon
        if (null == iconView) {
            iconView = toastView.findViewById(R.id.iv_tip_type);
        }

        //toast content
        if (null == contentView) {
            contentView = toastView.findViewById(R.id.tv_tip_content);
        }

        //success tip
        if (isSuccess) {
            // The icon is set again on every call because the shared view keeps whatever icon the
            // previous tip left.
            iconView.setImageResource(R.mipmap.ic_tip_positive);
        } else {
            iconView.setImageResource(R.mipmap.ic_tip_negative);
        }

        //custom toast
        if (null == toast) {
            // Created once with the first context. It sits bottom-centre, 58dp above the edge,
            // with the offset converted to pixels by SizeUtil.
            toast = new Toast(context);
            toast.setView(toastView);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, (int) SizeUtil.dp2px(context, 58));
        }
    }

    public static void showSuccessTip(Context context, int message) {
        showTip(context, message, true, Toast.LENGTH_LONG);
    }

    public static void showSuccessTipText(Context context, String message) {
        showTipText(context, message, true, Toast.LENGTH_SHORT);
    }

    public static void showErrorTipShort(Context context, int message) {
        showTip(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showSuccessTipShort(Context context, int message) {
        showTip(context, message, true, Toast.LENGTH_SHORT);
    }
}
