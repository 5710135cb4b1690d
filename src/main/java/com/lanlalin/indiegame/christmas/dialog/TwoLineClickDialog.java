/*
 * Dialog that plays a video from a URL under a title, bound to dialog_christmas_video with this
 * object as view model. The constructor inflates the layout before playVideo, since playback uses
 * the binding's videoView; confirmCommand stops playback and closes, while cancelCommand calls the
 * optional listener and closes.
 */
package com.lanlalin.indiegame.christmas.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogChristmasVideoBinding;

public class TwoLineClickDialog extends HideNavigationBarDialog {
    /**
     * Stops the video before closing so playback does not go on behind a dismissed dialog.
     */
    public ReplyCommand confirmCommand = new ReplyCommand(() -> stopAndClose());
    /**
     * Calls the listener, if set, then closes without stopping the video first.
     */
    public ReplyCommand cancelCommand = new ReplyCommand(() -> onClickConfirm());
    public ObservableField<String> title = new ObservableField<>("");
    private OnViewClickListener clickListener;
    private DialogChristmasVideoBinding binding;

    public TwoLineClickDialog(Context context, String title, String videoUrl) {
        super(context);
        // Here the title, not a button text, falls back to the sure string when empty.
        this.title.set(TextUtils.isEmpty(title) ? context.getString(R.string.sure) : title);

        initView();

        playVideo(videoUrl);
    }

    private void stopAndClose() {
        try {
            // Errors from the video view while stopping are printed and do not prevent the dialog
            // from closing.
            if (null != binding.videoView && binding.videoView.isPlaying()) {
                binding.videoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isShowing()) {
            cancel();
        }
    }

    private void playVideo(String videoUrl) {
        binding.videoView.setMediaController(new MediaController(context));
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        // After the first run ends the player is restarted and set to loop, so the video repeats
        // until the dialog stops it.
        binding.videoView.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        });
        binding.videoView.start();
    }

    private void onClickConfirm() {
        if (clickListener != null) {
            clickListener.onClick();
        }

        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_christmas_video, null, false);
        binding.setViewModel(TwoLineClickDialog.this);
        setContentView(binding.getRoot());
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public TwoLineClickDialog setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
        return this;
    }
}
