/*
 * Shows a data-bound dialog that lists other games from banner entries and sends the user to a
 * download page for the chosen one. setBanners fills three parallel lists (images, titles and
 * package names) that share one index. The layout calls selectCommand with an index, which updates
 * the shown title and the package that onDownloadClick later opens. Showing, skipping and
 * downloading each report an analytics event, and both buttons cancel the dialog when it is open.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.MoreGameDialogBinding;
import com.lanlalin.indiegame.helper.BrowserUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreGameDialog extends HideNavigationBarDialog {
    private OnViewClickListener clickListener;

    public ObservableList<String> images = new ObservableArrayList<>();
    /**
     * Index of the selected banner; it starts at 0 even before any banners are added.
     */
    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    public ObservableField<String> selectedTitle = new ObservableField<>("");
    private List<String> titles = new ArrayList<>();
    private List<String> packageNames = new ArrayList<>();
    /**
     * Package that download opens until selectCommand picks a banner and replaces it.
     */
    private String selectedPackage = "com.lanlalin.blockymods";

    /**
     * Sets the index every time but changes the title and package only when the index falls inside
     * titles; with two banners, index 5 updates selectedIndex but leaves the title and package as
     * they were.
     */
    public ReplyCommand<Integer> selectCommand = new ReplyCommand<>(integer -> {
        selectedIndex.set(integer);
        if (titles.size() > integer) {
            selectedTitle.set(titles.get(integer));
            selectedPackage = packageNames.get(integer);
        }
    });

    public ReplyCommand nextTimeCommand = new ReplyCommand<>(this::onNextTimeClick);

    public ReplyCommand downloadCommand = new ReplyCommand<>(this::onDownloadClick);

    public MoreGameDialog(Context context) {
        super(context);
        initView();
    }

    private void onNextTimeClick() {
        if (clickListener != null) {
            clickListener.onClick();
        }
        // cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
        if (isShowing()) {
            cancel();
        }

        ReportDataAdapter.onEvent(context, "click_nexttime");
    }

    private void onDownloadClick() {
        ReportDataAdapter.onEvent(context, "quit_win_to_download");
        ReportDataAdapter.onEvent(context, "quit_win_time", "click_to_download");
        // Reports both events before leaving, so they are sent even though the browser takes
        // focus.
        BrowserUtils.openDownloadPage(context, selectedPackage);
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        MoreGameDialogBinding binding = DataBindingUtil.inflate((LayoutInflater.from(context)), R.layout.dialog_more_game, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public MoreGameDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Appends rather than replaces, so calling it twice lists every banner twice; the three lists
     * stay aligned by index.
     */
    public MoreGameDialog setBanners(List<BannerInfo> banners) {
        for (BannerInfo info : banners) {
            images.add(info.getImage());
            titles.add(info.getTitle());
            packageNames.add(info.getPackageName());
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        ReportDataAdapter.onEvent(context, "quit_win_time");
    }
}
