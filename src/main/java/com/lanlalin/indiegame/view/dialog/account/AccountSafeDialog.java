/*
 * Hosts the account safety screen as a full activity. It gives its base class the layout, a new
 * view model and the step that binds the model into the layout. It keeps the screen in landscape
 * on configuration changes and fades out when it closes.
 */
package com.lanlalin.indiegame.view.dialog.account;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogAccountSafeBinding;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

public class AccountSafeDialog extends HideNavigationActivity<AccountSafeViewModel, DialogAccountSafeBinding> {

    @Override
    protected void bindViewModel(DialogAccountSafeBinding binding, AccountSafeViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected AccountSafeViewModel getViewModel() {
        return new AccountSafeViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_safe;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Force landscape, except on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }

}
