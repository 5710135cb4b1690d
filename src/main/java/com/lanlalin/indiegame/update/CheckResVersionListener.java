/*
 * Receives the resource-version check result. On success it stores the entity in AppInfoCenter and
 * then starts the download through startSoDownload. On an error or a server error it shows a retry
 * dialog with the resource-version message, and the dialog's action calls loadResourceInfo again
 * with the same field.
 */
package com.lanlalin.indiegame.update;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.entity.ResCheckEntity;

class CheckResVersionListener extends OnResponseListener<ResCheckEntity> {
    final AppUpdateChecker owner;
    final Context context;
    final ObservableField resField;

    CheckResVersionListener(AppUpdateChecker owner, Context context, ObservableField resField) {
        this.owner = owner;
        this.context = context;
        this.resField = resField;
    }

    public void onSuccess(ResCheckEntity result) {
        // Stored before startSoDownload so AppInfoCenter already holds the entity during the
        // download step.
        AppInfoCenter.newInstance().setResCheckEntity(result);
        this.owner.startSoDownload(this.context, result, this.resField);
    }

    public void onError(int code, String errorMessage) {
        this.owner.showRetryDialog(this.context, R.string.check_update_failure_res_version,
                () -> this.owner.loadResourceInfo(this.context, this.resField));
    }

    public void onServerError(int code) {
        this.owner.showRetryDialog(this.context, R.string.check_update_failure_res_version,
                () -> this.owner.loadResourceInfo(this.context, this.resField));
    }
}
