/*
 * Full-screen activity that shows an ad-game reward. It binds its own layout with itself as the
 * view model and adds one gold reward row labelled with the amount from the launching intent. It
 * also spins a decorative view forever. Closing broadcasts a money-refresh message before
 * finishing, so listeners refresh balances even when the activity is already finishing.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.AdsGameRewardBinding;

public class AdsGameRewardDialog extends BaseRxAppCompatActivity {

    private AdsGameRewardBinding binding;
    public ReplyCommand closeCommand = new ReplyCommand(this::finishWithRefresh);

    /**
     * Rotates about the view's own centre (0.5 of width and height), one full turn every 5000 ms
     * at constant speed, repeating until the view's animation is cleared.
     */
    private void startRotation(View ivBottomData) {
        RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(5000);
        ra.setRepeatCount(Animation.INFINITE);
        ra.setInterpolator(new LinearInterpolator());
        ivBottomData.startAnimation(ra);
    }

    private void finishWithRefresh() {
        // Sent before the finishing check, so the refresh goes out on every close, including
        // repeated triggers.
        Messenger.getDefault().sendNoMsg("token.refresh.money");
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Inflates one row without a parent, loads the icon from the drawable resource and sets the
     * label, then appends the row to the reward container. The binding must already exist, so this
     * only works after initBinding. Any failure is printed and the row is skipped.
     */
    public void addRewardItem(int res, String name) {
        try {
            final View view = getLayoutInflater().inflate(R.layout.dialog_item_campaign_reward, null);
            ImageView ivRewardGoods = view.findViewById(R.id.ivRewardGoods);
            TextView tvRewardName = view.findViewById(R.id.tvRewardName);
            Glide.with(this).load(res).into(ivRewardGoods);
            tvRewardName.setText(name);
            binding.rewardContainer.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_ads_game_reward, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies on every configuration change except on API level 26.
        if (android.os.Build.VERSION.SDK_INT != 26) {
            // 用户设置屏幕为竖屏，控制为横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // A missing extra yields 0, so the label then reads "0".
        addRewardItem(R.mipmap.ic_gold, String.valueOf(getIntent().getLongExtra("game.ad.reward", 0)));
        startRotation(binding.rotateView);
    }
}
