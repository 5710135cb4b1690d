/*
 * An activity that brings the engine v2 resources up to date in two phases. onCreate loads two
 * lists from EngineResUpdateChecker: packages still to download and cached packages to unpack.
 * Downloads run in parallel through RxDownload and feed one combined byte progress. When the last
 * download succeeds, or when nothing was pending, prepareResources prunes the cache, wipes the
 * resource root and starts a chain in which each DownloadBuilder completion unpacks the next
 * cached package. After the last package, bundled assets and media are copied, and finishUpgrade
 * records the version, replaces updateList.json and posts an enter-game message.
 */
package com.lanlalin.indiegame.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.storage.util.FileUtils;
import app.storage.util.ResourceCopier;
import app.download.DownloadBuilder;
import app.download.DownloadListener;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.EngineResDownloadBinding;
import com.lanlalin.indiegame.helper.EngineResUpdateChecker;
import com.lanlalin.indiegame.entity.EngineV2ResUpdatePackage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public class UploadEngineResForEngineV2 extends AppCompatActivity implements View.OnClickListener, DownloadListener {

    /**
     * Requested together, with request code 1, when write access is missing.
     */
    private static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private EngineResDownloadBinding binding;
    private ProgressViewModel viewModel;
    private List<EngineV2ResUpdatePackage> finishedPackages = new ArrayList<>();
    /**
     * Packages to unpack, consumed from the front by unzipNextPackage. It stays empty if the
     * loader gives none, which sends the chain straight to the bundled assets.
     */
    private List<EngineV2ResUpdatePackage> cachedPackages = new ArrayList<>();
    /**
     * Disposed in both onDestroy and finishUpgrade.
     */
    private List<Disposable> subscriptions = new ArrayList<>();
    /**
     * Null when the loader gave no list; onCreate then skips the download phase.
     */
    private List<EngineV2ResUpdatePackage> pendingPackages;
    /**
     * The count of cached packages at start, taken before any are consumed.
     */
    private int totalPackageCount = 0;

    /**
     * The sum of all pending package sizes, used as the divisor for the download percentage.
     */
    private int totalBytes = 0;
    /**
     * The latest downloaded size per package name, so repeated progress events replace a value
     * rather than add to it.
     */
    private Map<String, Long> downloadedSizes = new HashMap<>();
    /**
     * Set when the last download succeeds; onDestroy reports "1" while it is still false.
     */
    private boolean allDownloaded = false;

    /**
     * Any result other than 0 (not granted) triggers the request. The call does not wait for the
     * user's answer, so onCreate carries on at once.
     */
    public static void requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);

        requestStoragePermission(this);
        // Index 0 holds the packages to download and index 1 the cached ones; a null result, a
        // shorter array or null entries keep the defaults.
        List<EngineV2ResUpdatePackage>[] loadUpdateLists = EngineResUpdateChecker.loadUpdateLists();
        if (loadUpdateLists != null && loadUpdateLists.length >= 2) {
            List<EngineV2ResUpdatePackage> list = loadUpdateLists[0];
            if (list != null) {
                pendingPackages = list;
            }
            List<EngineV2ResUpdatePackage> list2 = loadUpdateLists[1];
            if (list2 != null) {
                cachedPackages = list2;
            }
        }

        totalPackageCount = cachedPackages.size();

        // binding must be set before the view model is built, because the view model's constructor
        // calls showDownloading, which uses binding.
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_enginev2_engineres_download);
        viewModel = new ProgressViewModel();
        binding.setViewModel(viewModel);
        binding.btnCancel.setOnClickListener(this);

        // With nothing to download, unpacking starts straight away.
        if (pendingPackages == null || pendingPackages.isEmpty()) {
            prepareResources();
        } else {
            startDownloads();
        }

        ReportDataAdapter.onEvent(this, "res_dialog_show_times");
    }

    /**
     * Adds each package's size to totalBytes and starts one mission into the v2 cache folder.
     * States are observed on the main thread, where this loop runs, so progress updates arrive
     * only after totalBytes includes every package. Each state first updates the byte progress.
     * Downloading then refreshes the progress layout, Failed shows the error, and Succeed hands
     * the package to onPackageDownloaded.
     */
    private void startDownloads() {
        for (EngineV2ResUpdatePackage pld : pendingPackages) {
            totalBytes += pld.size;
            // The timestamp query makes each run's URL distinct.
            String url = pld.url + "?timestamp=" + System.currentTimeMillis();

            Mission core = new Mission(url, pld.name, EngineEnv.v2().getCacheEngineResPath(), true, true);
            Disposable extension = RxDownload.INSTANCE.create(core, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> {
                        viewModel.updateDownloadProgress(pld.name, state);
                        if (state instanceof Downloading) {
                            showDownloading();
                        } else if (state instanceof Failed) {
                            showDownloadFailure();
                        } else if (state instanceof Succeed) {
                            onPackageDownloaded(pld);
                        }
                    });
            subscriptions.add(extension);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel)
            finish();
    }

    /**
     * Leaving before every download has succeeded reports "1". Disposing the subscriptions keeps
     * later download states from reaching this activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!allDownloaded) {
            ReportDataAdapter.onEvent(getBaseContext(), "ENGINE2_DOWNLOAD_ENGINERES", "1");
        }
        for (Disposable subscription : subscriptions)
            subscription.dispose();

    }

    public class ProgressViewModel extends ViewModel {
        public ObservableField<Integer> progress = new ObservableField<>();
        public ObservableField<String> progressText = new ObservableField<>("");
        public ObservableField<String> hintText = new ObservableField<>();

        /**
         * Calls showDownloading, which needs the activity's binding to be set already.
         */
        public ProgressViewModel() {
            this.hintText.set(getString(R.string.prepare_map_resources));
            showDownloading();
        }

        /**
         * Picks the largest unit whose value is strictly above 1 and prints two decimals, so 1536
         * gives "1.50KB". Exactly 1048576 gives "1024.00KB", and 1024 gives "1024.0B", because the
         * byte case prints the raw double.
         */
        String formatSize(float size) {
            double bytes = size;
            double kb = bytes / 1024.0;
            double mb = kb / 1024.0;
            double gb = mb / 1024.0;
            DecimalFormat df = new DecimalFormat("0.00");
            if (gb > 1.0) {
                return df.format(gb) + "GB";
            } else if (mb > 1.0) {
                return df.format(mb) + "MB";
            } else if (kb > 1.0) {
                return df.format(kb) + "KB";
            } else {
                return bytes + "B";
            }
        }

        /**
         * Sets the given percentage and shows finished over total files; finished is clamped to
         * total, so the text never shows more files done than exist.
         */
        void updateUnzipProgress(int progress, long totalFiles, long finishedFiles) {
            this.progress.set(progress);
            if (finishedFiles >= totalFiles) {
                finishedFiles = totalFiles;
            }
            String str2 = String.valueOf(finishedFiles);
            String str3 = String.valueOf(totalFiles);

            String msg = "(" + (totalPackageCount - cachedPackages.size()) + "/" + totalPackageCount + ")";
            progressText.set(getString(R.string.upload_so_progress_text, str2, str3));
        }

        /**
         * Ignores states whose total size is 0. Otherwise it stores this package's downloaded
         * size, sums every package's latest size and divides by totalBytes in long arithmetic, so
         * 1000 plus 1000 of 4000 bytes gives 50.
         */
        void updateDownloadProgress(String resName, Status status) {
            if (status.getTotalSize() != 0) {
                downloadedSizes.put(resName, status.getDownloadSize());
                long downloadedTotal = 0;
                for (long size : downloadedSizes.values()) {
                    downloadedTotal += size;
                }
                progress.set((int) ((downloadedTotal * 100) / totalBytes));
                String downloadBytes = formatSize(downloadedTotal) + "/" + formatSize(totalBytes);
                progressText.set(getString(R.string.upload_progress_text, downloadBytes));
            }
        }

    }

    /**
     * Runs on every Downloading state, which also hides an earlier error tip.
     */
    private void showDownloading() {
        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.tvErrorTip.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.tvStatus.setText(R.string.downloading);
    }

    /**
     * Reports a download success each time unpacking begins, including when onCreate skipped
     * downloading. It sets the bar to 100, then resets the bound progress to 0 for the unpacking
     * phase.
     */
    private void showUnzipping() {
        ReportDataAdapter.onEvent(this, "res_download_success");
        binding.progressBar.setProgress(100);
        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.tvErrorTip.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        viewModel.progress.set(0);
        binding.tvStatus.setText(R.string.unzipping);
    }

    /**
     * Hides the progress, shows the given message and leaves cancel as the way out; it reports the
     * error type and outcome "2".
     */
    public void showUnzipFailure(int errorType, int resId) {
        binding.layoutProgress.setVisibility(View.GONE);
        binding.tvErrorTip.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.tvErrorTip.setText(resId);
        ReportDataAdapter.onEvent(this, "res_unzip_failed", String.valueOf(errorType));
        ReportDataAdapter.onEvent(getBaseContext(), "ENGINE2_DOWNLOAD_ENGINERES", "2");
    }

    /**
     * Runs for every Failed state, so each failing package repeats these reports; deleteAll(true)
     * applies to all RxDownload missions, not only the one that failed.
     */
    public void showDownloadFailure() {
        binding.layoutProgress.setVisibility(View.GONE);
        binding.tvErrorTip.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.tvErrorTip.setText(R.string.update_so_failed_text);

        RxDownload.INSTANCE.deleteAll(true);
        ReportDataAdapter.onEvent(this, "res_download_failed");
        ReportDataAdapter.onEvent(getBaseContext(), "ENGINE2_DOWNLOAD_ENGINERES", "3");
    }

    /**
     * Deletes every cache file except the two update lists and the names in cachedPackages, such
     * as a package no longer on the list. The resource root is then deleted and recreated with an
     * empty Media folder, so unpacking starts from a fresh tree.
     */
    public void prepareResources() {
        String cachePath = EngineEnv.v2().getCacheEngineResPath();
        File cacheDir = new File(cachePath);
        if (cacheDir.exists() && cacheDir.list().length != 0) {
            File[] files = cacheDir.listFiles();
            for (File f : files) {
                String name = f.getName();

                if (name.compareTo("updateList_new.json") != 0 && name.compareTo("updateList.json") != 0) {
                    boolean found = false;
                    for (EngineV2ResUpdatePackage pld : cachedPackages) {
                        if (pld.name.compareTo(name) == 0) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        f.delete();
                    }
                }
            }
        }

        File resDir = new File(EngineEnv.v2().getResRootPath());
        FileUtils.deleteRecursively(resDir);
        resDir.mkdir();
        File media = new File(resDir, "Media");
        media.mkdir();
        showUnzipping();

        unzipNextPackage();
    }


    public void onPackageDownloaded(EngineV2ResUpdatePackage pld) {

        // Moves the package to finishedPackages; the last success starts the preparation and
        // unpacking.
        pendingPackages.remove(pld);
        finishedPackages.add(pld);

        if (pendingPackages.size() == 0) {
            allDownloaded = true;
            prepareResources();
        }
    }


    @Override
    public void onProgress(int progress, int total) {
        // Turns files done out of the total into a percentage, so 30 of 120 gives 25.
        viewModel.updateUnzipProgress((progress * 100) / total, total, progress);
    }

    @Override
    public void onComplete() {
        // Each finished package starts the next one; once none remain, the media copy thread
        // finishes the upgrade.
        unzipNextPackage();
    }

    /**
     * Runs after the last package and the media copy are done. It stores the v2 engine version
     * under "new.game.env.cache" and replaces updateList.json with a copy of updateList_new.json.
     * A failed copy is only logged: success "0" is still reported, and the enter-game message is
     * still sent before the activity finishes.
     */
    public void finishUpgrade() {
        for (Disposable subscription : subscriptions)
            subscription.dispose();

        ReportDataAdapter.onEvent(this, "res_unzip_success");

        long version = EngineEnv.v2().getEngineVersion();
        SharedUtils.putLong(this, "new.game.env.cache", version);

        File newFile = new File(EngineEnv.v2().getCacheEngineResPath(), "updateList_new.json");
        File oldFile = new File(EngineEnv.v2().getCacheEngineResPath(), "updateList.json");
        oldFile.delete();

        try {
            oldFile.createNewFile();
            FileUtils.copyFileStreams(newFile, oldFile);
        } catch (Exception e) {
            Log.i("UploadEngine2Failed", e.getMessage());
        }

        ReportDataAdapter.onEvent(getBaseContext(), "ENGINE2_DOWNLOAD_ENGINERES", "0");

        Messenger.getDefault().sendNoMsg("token.download.success.enter.game");

        finish();
    }

    @Override
    public void error(final int errorType) {
        // Posted to the UI thread because it changes views. Type 1 maps to the missing-file
        // message, 2 to not-enough-memory, and any other type to the generic message.
        runOnUiThread(() -> {
            int errorTipId = R.string.unzip_failed_other;
            if (errorType == 1) {
                errorTipId = R.string.unzip_failed_no_file;
            } else if (errorType == 2) {
                errorTipId = R.string.memory_not_enough;
            }
            showUnzipFailure(errorType, errorTipId);
        });
    }

    /**
     * Returns true when a package unzip was started, and false once the list is empty. In the
     * false case it extracts the bundled assets and starts the media copy on a new thread, which
     * runs finishUpgrade on the UI thread once the copy is done.
     */
    public boolean unzipNextPackage() {
        if (cachedPackages.size() == 0) {

            // Assets are extracted on the calling thread; only the media copy runs on the new
            // thread.
            FileUtils.extractAssets(this, EngineEnv.v2().getResAssertName(), EngineEnv.v2().getResRootPath());

            new Thread(() -> {
                new ResourceCopier().copyMediaAssets();
                File engineDir = new File(EngineEnv.v2().getResRootPath());
                File[] filesResult = engineDir.listFiles();
                // finishUpgrade is posted back to the UI thread because it reports, writes files
                // and finishes the activity.
                runOnUiThread(this::finishUpgrade);
            }).start();


            return false;
        }

        String cacheResPath = EngineEnv.v2().getCacheEngineResPath();
        String resRootPath = EngineEnv.v2().getResRootPath();
        // Always takes the head of the list. The head is removed after the unpack starts, so the
        // next onComplete picks the following package.
        String fileName = cachedPackages.get(0).name;
        DownloadBuilder builder = new DownloadBuilder(this, cacheResPath, resRootPath, fileName, this);
        // The package's file count becomes the unpack's step count.
        builder.setStepCount(cachedPackages.get(0).files);
        builder.start();

        cachedPackages.remove(0);

        return true;
    }
}
