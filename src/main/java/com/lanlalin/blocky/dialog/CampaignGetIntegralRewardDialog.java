/*
 * Builds a dialog from an inflated layout plus a centered row, and each setStringData call appends
 * one reward column to that row. Calls chain because each setter returns the dialog. Pictures load
 * asynchronously through Glide.
 */
package com.lanlalin.blocky.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.common.utils.SizeUtil;
import com.lanlalin.game.R;

import java.util.List;

/**
 * Shows the rewards just received, each as its picture with its text below where one is given.
 * A tap closes it and runs the click listener.
 */
public class CampaignGetIntegralRewardDialog extends HideNavigationBarDialog {

    /**
     * The row of reward columns added to the inflated root; LinearLayout's default horizontal
     * orientation lays the columns side by side.
     */
    private final LinearLayout rewards;

    private OnViewClickListener clickListener;

    public CampaignGetIntegralRewardDialog(Context context) {
        super(context);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_campaign_get_integral_reward, null);
        rewards = new LinearLayout(context);
        rewards.setGravity(Gravity.CENTER);
        root.addView(rewards);
        // The whole root is the tap target.
        root.setOnClickListener(v -> onConfirm());
        setContentView(root);
    }

    public CampaignGetIntegralRewardDialog setStringData(String picUrl, String text) {
        LinearLayout reward = new LinearLayout(context);
        reward.setOrientation(LinearLayout.VERTICAL);
        reward.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView picture = new ImageView(context);
        // Each picture is an 80 dp square, converted to pixels for the current screen.
        int size = (int) SizeUtil.dp2px(context, 80);
        reward.addView(picture, new LinearLayout.LayoutParams(size, size));
        Glide.with(context).load(picUrl).into(picture);
        // A null text leaves the column with only the picture.
        if (text != null) {
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText(text);
            reward.addView(label);
        }
        rewards.addView(reward);
        return this;
    }

    /**
     * count drives the loop, not the list sizes: picUrls needs at least count entries, while texts
     * may be null or shorter. Example: count 3 with one text labels only the first picture.
     */
    public CampaignGetIntegralRewardDialog setStringDataList(int count, List<String> picUrls, List<String> texts) {
        for (int i = 0; i < count; i++) {
            setStringData(picUrls.get(i), texts != null && i < texts.size() ? texts.get(i) : null);
        }
        return this;
    }

    public CampaignGetIntegralRewardDialog setOnViewClick(OnViewClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * Dismisses first, then calls the listener if one was set.
     */
    private void onConfirm() {
        dismiss();
        if (clickListener != null) {
            clickListener.onClick();
        }
    }
}
