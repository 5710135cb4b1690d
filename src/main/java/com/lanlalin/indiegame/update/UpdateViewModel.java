/*
 * Drives the update screen: the constructor registers three Messenger tokens and then runs
 * AppUpdateChecker, whose outcome comes back here as one of those tokens. The copy token starts
 * ResourceUnzipper with this as its callback, the resource token starts SoDownloadTask, and the
 * app token starts ApkDownloadTask. Their listeners and the unzip callbacks write into the same
 * observable fields, and unzip success opens the main screen.
 */
package com.lanlalin.indiegame.update;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.storage.resource.util.ResourceUnzipper;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.ResCheckEntity;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.download.ApkDownloadTask;
import com.lanlalin.indiegame.helper.download.DownloadListener;
import com.lanlalin.indiegame.helper.download.SoDownloadTask;
import com.trello.rxlifecycle.ActivityEvent;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UpdateViewModel extends ViewModel implements ResourceUnzipper.UnzipCallback {
    Activity activity;
    private AppUpdateChecker updateChecker;

    public ObservableField<String> versionName = new ObservableField<>();
    public ObservableField<Integer> progress = new ObservableField<>(0);
    public ObservableField<Integer> maxProgress = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>("0%");
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<Boolean> downloadFinished = new ObservableField<>(false);
    public ObservableField<Boolean> loading = new ObservableField<>(true);

    /**
     * "#.00" prints two decimals but no leading zero, so 0.5 formats as ".50" and 25 as "25.00".
     */
    private DecimalFormat percentFormat = new DecimalFormat("#.00");
    private ResCheckEntity resCheckEntity = null;
    /**
     * Set by the first listener given to checkUpdate; onResume consumes it to run the resource
     * check once when the user returns.
     */
    private boolean needRecheck = false;
    private DownloadListener soDownloadListener = new SoDownloadListener(this);
    String apkUrl;

    public UpdateViewModel(Activity activity) {
        this.activity = activity;
        updateChecker = new AppUpdateChecker();
        statusText.set(activity.getString(R.string.checking_refresh));
        // Registration must come first because, when version and config are already cached,
        // checkUpdate can post a token during this constructor.
        registerMessages();
        checkAppUpdate();
    }

    private void downloadApk(String url) {
        new ApkDownloadTask(new ApkDownloadListener(this)).execute(url);
    }

    private void checkAppUpdate() {
        versionName.set(activity.getString(R.string.version_name, "2.1.1"));
        // Through checkUpdate's reordering, the first lambda is the optional-update action, the
        // second the DialogCallback, and the third the forced-update action; only the optional
        // path sets needRecheck.
        updateChecker.checkUpdate(activity, statusText, () -> {
            needRecheck = true;
            BrowserUtils.openAppStore(activity);
            ReportDataAdapter.onEvent(activity, "click_update");
        }, () -> updateChecker.checkSoResource(statusText, activity), () -> {
            ReportDataAdapter.onEvent(activity, "click_update");
            BrowserUtils.openAppStore(activity);
        });
    }

    private void registerMessages() {
        Messenger.getDefault().register(this, "token.copy.resource", () -> {
            statusText.set(activity.getString(R.string.unzip_resource));
            new ResourceUnzipper(activity, "google", this);
        });
        Messenger.getDefault().register(this, "token.download.so.resource", ResCheckEntity.class,
                (resCheckEntity -> {
                    // Only the first entity with a URL is kept, and later tokens reuse it.
                    if(this.resCheckEntity == null && resCheckEntity.getUrl() != null) {
                        this.resCheckEntity = resCheckEntity;
                    }
                    if (this.resCheckEntity != null) {
                        // If the permission check returns false, nothing is downloaded here.
                        if (PermissionUtils.checkAndApplyfPermissionActivity(activity, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 1002)) {
                            new SoDownloadTask(soDownloadListener, this.resCheckEntity.getMd5()).execute(this.resCheckEntity.getUrl());
                        }
                    }
                }));
        Messenger.getDefault().register(this, "token.force.download.app", String.class,
                url -> {
                    ReportDataAdapter.onEvent(activity, "click_update");
                    // An empty URL keeps the previous apkUrl, which ApkDownloadListener also reads
                    // to find the file.
                    if (!TextUtils.isEmpty(url)) {
                        apkUrl = url;
                    }
                    if (PermissionUtils.checkAndApplyfPermissionActivity(activity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1003)) {
                        downloadApk(apkUrl);
                    }
                });
    }

    @Override
    public void onError() {
        DialogManager.getInstance().showThreeTextClickDialog(activity,
                activity.getString(R.string.memory_not_enough), null, activity.getString(R.string.sure),
                () -> android.os.Process.killProcess(android.os.Process.myPid()));
    }

    @Override
    public void onProgress(int current, int total, int rate) {
        maxProgress.set(total);
        progress.set(current);
        // The percentage is computed in float; for example, 50 of 200 gives "25.00%". A total of 0
        // gives a non-finite value rather than an exception.
        progressText.set(percentFormat.format((current * 100f) / total) + "%");
    }

    @Override
    public void onSuccess() {

        // The activity must implement ActivityLifecycleProvider. The delayed step runs on the main
        // thread and is dropped if the activity is destroyed within the two seconds, while the
        // event below is reported at once.
        Observable.just(true).delay(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aBoolean -> {
                    downloadFinished.set(true);
                    loading.set(false);
                    ActivityNavigator.openMain(activity);
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                });
        ReportDataAdapter.onEvent(activity, "resource_success");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so each return from the store triggers one resource check.
        if (needRecheck && updateChecker != null) {
            needRecheck = false;
            updateChecker.checkSoResource(statusText, activity);
        }
    }
}
