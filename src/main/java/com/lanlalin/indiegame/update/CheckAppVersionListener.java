/*
 * Receives the latest-version reply during the update check. On success it stores the version in
 * AppInfoCenter and hands it, together with the field, the listeners and the callback, to
 * handleLatestVersion. On either failure a retry dialog reruns checkUpdate from the start. The two
 * click listeners and the callback are held only so they can be forwarded.
 */
package com.lanlalin.indiegame.update;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.entity.LatestVersion;
import com.lanlalin.indiegame.interfaces.DialogCallback;

class CheckAppVersionListener extends OnResponseListener<LatestVersion> {
    final AppUpdateChecker owner;
    final ObservableField versionField;
    final Context context;
    final OnViewClickListener confirmListener;
    final OnViewClickListener cancelListener;
    final DialogCallback callback;

    CheckAppVersionListener(AppUpdateChecker owner, ObservableField versionField, Context context, OnViewClickListener confirmListener, OnViewClickListener cancelListener, DialogCallback callback) {
        this.owner = owner;
        this.versionField = versionField;
        this.context = context;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.callback = callback;
    }

    public void onSuccess(LatestVersion result) {
        // Storing first means AppInfoCenter already holds this version while handleLatestVersion
        // runs.
        AppInfoCenter.newInstance().setLatestVersion(result);
        this.owner.handleLatestVersion(this.versionField, result, this.context, this.confirmListener, this.cancelListener, this.callback);
    }

    public void onError(int code, String errorMessage) {
        // checkUpdate takes its arguments in a different order than this constructor: cancel
        // listener, then callback, then confirm listener. Both failure paths rerun the whole
        // check.
        this.owner.showRetryDialog(this.context, R.string.check_update_failure_app_version,
                () -> this.owner.checkUpdate(this.context, this.versionField, this.cancelListener, this.callback, this.confirmListener));
    }

    public void onServerError(int code) {
        this.owner.showRetryDialog(this.context, R.string.check_update_failure_app_version,
                () -> this.owner.checkUpdate(this.context, this.versionField, this.cancelListener, this.callback, this.confirmListener));
    }
}
