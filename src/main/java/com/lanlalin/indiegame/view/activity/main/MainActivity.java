/*
 * Hosts the main screen with MainViewModel bound to its layout and ties the ad manager to the
 * activity's lifecycle. It turns results from the game screen into Messenger notices that the view
 * model and ad code handle. It needs two quick back presses before closing, and it ends the whole
 * process when destroyed.
 */
package com.lanlalin.indiegame.view.activity.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.indiegame.EventBusManager;
import com.lanlalin.indiegame.christmas.CampaignLogoManager;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.MainBinding;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

public class MainActivity extends HideNavigationActivity<MainViewModel, MainBinding> {
    /**
     * Uptime of the last two back presses, oldest first; both start at 0.
     */
    private long[] backPressTimes = new long[2];

    @Override
    protected void bindViewModel(MainBinding binding, MainViewModel viewModel) {
        binding.setViewModel(viewModel);
        EventBusManager.getInstance().onPauseAd(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainViewModel getViewModel() {
        return new MainViewModel(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 10001 that carry data are handled, and only while the view
        // model exists.
        if (requestCode == 10001 && data != null && viewModel != null) {
            boolean isNextLevel = data.getBooleanExtra("isNextGame", false);
            if (isNextLevel) {
                Messenger.getDefault().sendNoMsg("token.game.back.app");
            } else {
                boolean isGoPrepaid = data.getBooleanExtra("isGoPrepaid", false);
                if (!isGoPrepaid) {
                    // Unless the player left for the prepaid page, the campaign screen gets the
                    // returned level info. Its callback asks for a money refresh, which
                    // MainViewModel answers by loading a splash ad, and loads the game list and
                    // ads when "today.enter.game" is set.
                    CampaignLogoManager.getInstance().showActivity(this, data.getSerializableExtra("christmas.level.info"), activityDetails -> {
                        Messenger.getDefault().sendNoMsg("token.refresh.money");
                        if (SharedUtils.getBoolean(MainActivity.this, "today.enter.game")) {
                            new GameAdLauncher().loadGameListAndAds(MainActivity.this);
                        }
                    });
                }
            }
            // Sent after every handled result, whichever branch ran above.
            Messenger.getDefault().sendNoMsg("ads.game.back.app");

            if (GameAdLauncher.isSupported()) {
                Messenger.getDefault().send(-1, "ads.game.refresh.time");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Shifts the older press out and stores this one, so the check below measures the gap to
        // the previous press. Example: presses at 5000 and 5600 ms leave [5000, 5600], and 600 <
        // 1000 closes the screen. A press at 7000 after 5600 shows the toast instead.
        System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.length - 1);
        backPressTimes[backPressTimes.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - backPressTimes[0] < 1000) {
            finish();
        } else {
            ToastHelper.showSuccessTipShort(this, R.string.exit);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every version except API 26 is forced back to landscape after a configuration change.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().onDestroyAd(this);
        // Ends the app's process right after ad cleanup, so the play-time timer and anything else
        // still running stop with it.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (!PermissionUtils.checkPermission(grantResults))
                ToastHelper.showErrorTipShort(this, R.string.permission_no_granted);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.getInstance().onCreateAd(this);
        // Checked on every resume, so the event is reported each time the screen returns while
        // CommonHelper.isAvilible reports that package.
        if (CommonHelper.isAvilible(this, "com.lanlalin.blockymods")) {
            ReportDataAdapter.onEvent(this, "has_blockman_go");
        }
    }
}
