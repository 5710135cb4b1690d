/*
 * Hosts the start screen by binding a new StartViewModel, which runs the startup requests and
 * swaps the fragments. It exits the process on a quick double back press. After a permission
 * request it sends a Messenger token that is chosen by the request code.
 */
package com.lanlalin.indiegame.view.activity.start;

import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.StartActivityBinding;
import com.lanlalin.indiegame.entity.ResCheckEntity;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

public class StartActivity extends HideNavigationActivity<StartViewModel, StartActivityBinding> {

    /**
     * Holds the uptime of the last two back presses, oldest first; both slots start at zero.
     */
    private long[] backPressTimes = new long[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void bindViewModel(StartActivityBinding binding, StartViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected StartViewModel getViewModel() {
        return new StartViewModel(this);
    }

    @Override
    public void onBackPressed() {
        //双击退出app
        System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.length - 1);
        backPressTimes[backPressTimes.length - 1] = SystemClock.uptimeMillis();
        // Compares the newest press with the older one. Presses at 5000 and 5600 ms leave {5000,
        // 5600}, and 600 < 1000, so the process is killed. A single press at 5000 leaves {0,
        // 5000}, so only the toast shows.
        if (SystemClock.uptimeMillis() - backPressTimes[0] < 1000L) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            ToastHelper.showSuccessTipShort(this, R.string.exit);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial only shows a toast; the switch below still sends its message whether or not the
        // permissions were granted.
        if (!allPermissionsGranted(grantResults)) {
            ToastHelper.showErrorTipShort(this, R.string.permission_no_granted);
        }

        switch (requestCode) {
            case 1002:
                Messenger.getDefault().send(new ResCheckEntity(), "token.download.so.resource");
                break;
            case 1003:
                Messenger.getDefault().send("", "token.force.download.app");
                break;
            default:
                break;
        }
    }

    /**
     * Returns false at the first entry that is not granted; an empty array yields true.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        boolean granted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }
}
