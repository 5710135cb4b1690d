/*
 * Receives the app configuration during the update check. A non-null config is stored in
 * AppInfoCenter before checkSoUpdate runs. A null config, an error or a server error shows a retry
 * dialog whose action calls loadResourceInfo again with the same context and field, so the user
 * can repeat the step.
 */
package com.lanlalin.indiegame.update;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;

class CheckAppConfigListener extends OnResponseListener<AppConfig> {
    final AppUpdateChecker owner;
    final Context context;
    /**
     * The field is never read here; it is only forwarded to checkSoUpdate or to the retried
     * loadResourceInfo call.
     */
    final ObservableField configField;

    CheckAppConfigListener(AppUpdateChecker owner, Context context, ObservableField configField) {
        this.owner = owner;
        this.context = context;
        this.configField = configField;
    }

    public void onSuccess(AppConfig result) {
        // A null body is treated like a network failure, so checkSoUpdate never receives
        // a null config.
        if (result != null) {
            // Storing the config first means AppInfoCenter already holds it while checkSoUpdate
            // runs.
            AppInfoCenter.newInstance().setAppConfig(result);
            this.owner.checkSoUpdate(this.context, result, this.configField);
        } else {
            this.owner.showRetryDialog(this.context, R.string.check_update_failure_app_version,
                    () -> this.owner.loadResourceInfo(this.context, this.configField));
        }
    }

    public void onError(int code, String errorMessage) {
        this.owner.showRetryDialog(this.context, R.string.check_update_failure_app_version,
                () -> this.owner.loadResourceInfo(this.context, this.configField));
    }

    public void onServerError(int code) {
        this.owner.showRetryDialog(this.context, R.string.check_update_failure_app_version,
                () -> this.owner.loadResourceInfo(this.context, this.configField));
    }
}
