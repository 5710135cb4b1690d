/*
 * Decides whether the app needs an update, then whether its downloadable resources need one, and
 * posts the result as Messenger tokens that UpdateViewModel registers for. checkUpdate uses the
 * cached LatestVersion or requests it, and handleLatestVersion then shows a forced dialog or an
 * optional dialog, or moves on to checkSoResource. That step needs the cached AppConfig and
 * ResCheckEntity, requesting either if it is missing, and ends in "token.download.so.resource" or
 * "token.copy.resource". The class has no fields; every cached value lives in AppInfoCenter.
 */
package com.lanlalin.indiegame.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.NetworkUtil;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.api.ConfigApi;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.entity.DownInfo;
import com.lanlalin.indiegame.entity.LatestVersion;
import com.lanlalin.indiegame.entity.ResCheckEntity;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.interfaces.DialogCallback;
import com.lanlalin.indiegame.view.activity.start.StartRequester;

public class AppUpdateChecker {

    void showRetryDialog(Context context, @StringRes int messageResId, OnViewClickListener listener) {
        DialogManager.getInstance().showFourTextDialogWithCallback(context,
                context.getString(messageResId), null, null,
                context.getString(R.string.retry),
                listener, null);
    }

    void checkSoUpdate(Context context, AppConfig config, ObservableField<String> statusText) {
        // When the config turns resource updates off, the copy token is posted, and
        // UpdateViewModel answers it by starting ResourceUnzipper.
        if (config.isOpenUpdateSO()) {
            if (AppInfoCenter.newInstance().getResCheckEntity() != null) {
                startSoDownload(context, AppInfoCenter.newInstance().getResCheckEntity(), statusText);
            } else {
                fetchAppConfig(context, statusText);
            }
        } else {
            Messenger.getDefault().sendNoMsg("token.copy.resource");
        }
    }

    void startSoDownload(Context context, ResCheckEntity resCheckEntity, ObservableField<String> statusText) {
        // The decision uses the entity cached in AppInfoCenter and its isUpdate flag, while the
        // message carries the argument; an empty cache also leads to the copy token.
        if (AppInfoCenter.newInstance().getResCheckEntity() != null &&
                AppInfoCenter.newInstance().getResCheckEntity().isUpdate()) {
            statusText.set(context.getString(R.string.checking_so_update));
            Messenger.getDefault().send(resCheckEntity, "token.download.so.resource");
        } else {
            Messenger.getDefault().sendNoMsg("token.copy.resource");
        }
    }


    private void handleDownInfo(ObservableField<String> statusText, DownInfo downInfo, Context context, OnViewClickListener retryClickListener,
                                OnViewClickListener onClickListener, DialogCallback dialogCallback) {
        // 230 is compared with the server's newest version code: 231 or more shows a dialog, while
        // 230 or less goes straight to the resource check.
        if (230 < downInfo.getNewVersionCode()) {
            ReportDataAdapter.onEvent(context, "update_win_time");
            // A forced update gets the three-text dialog bound to retryClickListener; otherwise
            // the four-text dialog offers onClickListener and dialogCallback.
            if (shouldForceUpdate(context, 230, downInfo)) {
                DialogManager.getInstance().showThreeTextDialog(context,
                        context.getString(R.string.check_update), null,
                        context.getString(R.string.check_update_force), retryClickListener);
            } else {
                DialogManager.getInstance().showFourTextDialogWithCallback(context,
                        context.getString(R.string.check_update), null,
                        null, null, onClickListener, dialogCallback);
            }
        } else {
            checkSoResource(statusText, context);
        }
    }

    void handleLatestVersion(ObservableField<String> statusText, LatestVersion latestVersion, Context context, OnViewClickListener retryClickListener,
                                     OnViewClickListener onClickListener, DialogCallback dialogCallback) {
        // The entry under a fixed key is cast to DownInfo. Without it, or with a status other than
        // 0, 1 or 2, nothing further runs: no dialog and no resource check.
        DownInfo downInfo = (DownInfo) latestVersion.getDownInfoMap().get("blockFortnite");
        if (downInfo == null) {
            return;
        }
        switch (downInfo.getStatus()) {
            // Status 0 uses the caller's listeners. Status 1 opens the DownInfo URL in a browser.
            // Status 2 posts that URL as the force-download token, which UpdateViewModel answers
            // by downloading the APK.
            case 0:
                handleDownInfo(statusText, downInfo, context, retryClickListener, onClickListener, dialogCallback);
                break;
            case 1:
                // Forcing is tested before the version comparison, so here a forced dialog can
                // appear even when 230 is not below the new version code.
                if (shouldForceUpdate(context, 230, downInfo)) {
                    DialogManager.getInstance().showThreeTextDialog(context,
                            context.getString(R.string.check_update), null,
                            context.getString(R.string.check_update_force),
                            () -> openStoreUrl(downInfo, context));
                } else {
                    if (230 < downInfo.getNewVersionCode()) {
                        DialogManager.getInstance().showFourTextDialogWithCallback(context,
                                context.getString(R.string.check_update), null,
                                null, null, () -> {
                                    // Accepting both opens the URL and requests the app config, so
                                    // the resource check can continue.
                                    openStoreUrl(downInfo, context);
                                    loadResourceInfo(context, statusText);
                                }, dialogCallback);
                    } else {
                        checkSoResource(statusText, context);
                    }
                }
                break;
            case 2:
                String downloadUrl = downInfo.getUrl();
                if (shouldForceUpdate(context, 230, downInfo)) {
                    ReportDataAdapter.onEvent(context, "update_win_time");
                    DialogManager.getInstance().showThreeTextDialog(context,
                            context.getString(R.string.check_update), null,
                            context.getString(R.string.check_update_force),
                            () -> Messenger.getDefault().send(downloadUrl, "token.force.download.app"));
                } else {
                    if (230 < downInfo.getNewVersionCode()) {
                        ReportDataAdapter.onEvent(context, "update_win_time");
                        // Here the DialogCallback slot holds a lambda that loads the app config,
                        // not the caller's dialogCallback.
                        DialogManager.getInstance().showFourTextDialogWithCallback(context,
                                context.getString(R.string.check_update), null,
                                null, null, () -> Messenger.getDefault().send(downloadUrl, "token.force.download.app"),
                                () -> loadResourceInfo(context, statusText));
                    } else {
                        checkSoResource(statusText, context);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when any rule matches: versionCode below getSmallerThanVersion, versionCode
     * inside the inclusive min..max force range, or the installed versionName in the listed
     * versions. For example, with versionCode 230, min 200 and max 240 force an update; min 231
     * and max 240 with smaller-than 230 do not, unless the name is listed. Any exception, such as
     * a failed package lookup, yields false.
     */
    private boolean shouldForceUpdate(Context context, int versionCode, DownInfo downInfo) {
        if (downInfo == null) {
            return false;
        }
        //需要强制更新
        boolean isForcedUpdate;
        try {
            isForcedUpdate = versionCode < downInfo.getSmallerThanVersion() ||
                (downInfo.getForceUpdateMinVersionCode() <= versionCode &&
                        versionCode <= downInfo.getForceUpdateMaxVersionCode()) ||
                downInfo.getNeedTobeForceUpdateVersions()
                        .contains(context.getPackageManager().getPackageInfo(
                                context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            isForcedUpdate = false;
            Log.d("latestVersion", "get latest version failed");
        }
        return isForcedUpdate;
    }

    private void fetchAppConfig(Context context, ObservableField<String> statusText) {
        new StartRequester().sendResCheck(context, new CheckResVersionListener(this, context, statusText));
    }

    private void openStoreUrl(DownInfo downInfo, Context context) {
        String storeUrl = downInfo.getUrl();
        // A null or empty URL falls back to a fixed store page.
        BrowserUtils.openUrl(context, TextUtils.isEmpty(storeUrl)
                ? "https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.blockFortnite" : storeUrl);
    }

    void loadResourceInfo(Context context, ObservableField<String> statusText) {
        AccountApi.loadAppConfig(context, new CheckAppConfigListener(this, context, statusText));
    }

    public void checkUpdate(Context context, ObservableField<String> statusText, OnViewClickListener cancelClickListener,
                            DialogCallback dialogCallback, OnViewClickListener onClickListener) {
        if (AppInfoCenter.newInstance().getLatestVersion() != null) {
            // The listeners are passed on reordered: onClickListener becomes the forced-dialog
            // action, and cancelClickListener becomes the optional-dialog action.
            handleLatestVersion(statusText, AppInfoCenter.newInstance().getLatestVersion(),
                    context, onClickListener, cancelClickListener, dialogCallback);
        } else {
            // Without a cached version, a request is made only when the network is connected.
            // Offline, the retry dialog re-enters checkUpdate with the same arguments.
            if (NetworkUtil.isNetworkConnected(context)) {
                ConfigApi.loadLatestVersion(context, new CheckAppVersionListener(this, statusText, context, onClickListener, cancelClickListener, dialogCallback));
            } else {
                showRetryDialog(context, R.string.check_update_failure, () -> checkUpdate(context, statusText, cancelClickListener,
                        dialogCallback, onClickListener));
            }
        }
    }

    public void checkSoResource(ObservableField<String> statusText, Context context) {
        AppConfig appConfig = AppInfoCenter.newInstance().getAppConfig();
        // With a cached AppConfig, checkSoUpdate runs at once; without one, the status shows a
        // refresh message and the config is requested.
        if (appConfig != null) {
            checkSoUpdate(context, appConfig, statusText);
        } else {
            statusText.set(context.getString(R.string.checking_so_refresh));
            loadResourceInfo(context, statusText);
        }
    }
}
