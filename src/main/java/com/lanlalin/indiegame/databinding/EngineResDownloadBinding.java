/*
 * Abstract base for the engine resource download dialog. It exposes the cancel button, progress
 * layout, progress bar, error tip and status text as public fields, and keeps a ProgressViewModel
 * that the concrete binding stores through setViewModel.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.UploadEngineResForEngineV2;

/**
 * Type UploadEngineResForEngineV2 holds; DialogEngineV2EngineResDownloadBinding binds
 * dialog_enginev2_engineres_download. The activity switches these views itself.
 */
public abstract class EngineResDownloadBinding extends ViewDataBinding {

    protected UploadEngineResForEngineV2.ProgressViewModel mViewModel;
    /**
     * Public and final so owning code can change these views directly; the concrete binding's
     * constructor hands them in.
     */
    public final Button btnCancel;
    public final LinearLayout layoutProgress;
    public final ProgressBar progressBar;
    public final TextView tvErrorTip;
    public final TextView tvStatus;

    protected EngineResDownloadBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnCancel, LinearLayout layoutProgress, ProgressBar progressBar, TextView tvErrorTip,
            TextView tvStatus) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.tvErrorTip = tvErrorTip;
        this.tvStatus = tvStatus;
    }

    public abstract void setViewModel(@Nullable UploadEngineResForEngineV2.ProgressViewModel viewModel);
}
