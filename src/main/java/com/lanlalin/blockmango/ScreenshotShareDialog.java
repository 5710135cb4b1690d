/*
 * Shows a captured bitmap in a dialog and offers to save it or hand it to a share screen. The
 * constructor first inserts the bitmap into the MediaStore image store to get a content Uri. Only
 * if that succeeds does it register a MessageBus dismiss callback, inflate the data-bound layout
 * and load a PNG copy of the bitmap into it; the image load must come last because it needs the
 * binding. The layout reaches the public ReplyCommand fields through setDialog. The bitmap is
 * shared state: saving copies it before going to a background thread, and onStop unregisters the
 * callback and recycles it.
 */
package com.lanlalin.blockmango;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lanlalin.blockmango.config.GameBroadcastType;
import com.lanlalin.common.R;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.binding.DialogScreenshotShareBinding;
import com.lanlalin.messager.entity.MessageCallback;
import com.lanlalin.messager.MessageBus;

import java.io.ByteArrayOutputStream;

public class ScreenshotShareDialog extends HideNavigationBarDialog {

    /**
     * Event names passed to ReportDataAdapter.onEvent for a save tap and then for its outcome.
     */
    private String SHARE_SAVE_CLICK = "share_save_click";
    private String SHARE_SAVE_SUCCESS = "share_save_success";
    private String SHARE_SAVE_FAILED = "share_save_failed";

    private Bitmap bmp;
    private Uri shareUri;
    private DialogScreenshotShareBinding binding;

    public ReplyCommand onCloseClick = new ReplyCommand(() -> onClose());

    public ReplyCommand onShareFaceBookClickCommand = new ReplyCommand(() -> onShareFaceBookClick());

    public ReplyCommand onShareGoogleClickCommand = new ReplyCommand(() -> onShareGoogleClick());

    public ReplyCommand onShareTwitterClickCommand = new ReplyCommand(() -> onShareTwitter());

    public ReplyCommand onSaveClickCommand = new ReplyCommand(() -> onSaveClick());

    public ScreenshotShareDialog(Context context, Bitmap bmp) {
        super(context);
        this.bmp = bmp;
        try {
            // insertImage returns a string that Uri.parse turns into the Uri attached to every
            // share intent; any exception thrown while inserting or parsing is caught below.
            shareUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, null, null));
        } catch (Exception e) {
            ToastUtils.showLongToast(context, com.lanlalin.game.R.string.screen_dialog_failed);
            // Returning here skips the receiver, layout and image setup, so binding stays null on
            // this path.
            cancel();
            return;
        }
        initReceiver(context);
        initView();
        showScreenShot();
    }

    private void initReceiver(Context context) {
        // Keyed by hashCode() so that onStop can remove exactly this registration.
        MessageBus.getInstance().register(hashCode(), GameBroadcastType.BROADCAST_DISMISS_SCREENSHOTSHAREDIALOG, new MessageCallback() {
            @Override
            public void onCall() {
                dismiss();
            }
        });
    }

    private void initView () {
        dismiss();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context) , com.lanlalin.game.R.layout.dialog_screenshot_share, null, false);
        // Hands the layout this dialog, which is how its views reach the ReplyCommand fields.
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    private void onClose() {
        if (isShowing()) {
            cancel();
        }
    }

    private void onSaveClick() {
        ReportDataAdapter.onEvent(context, SHARE_SAVE_CLICK);
        if (bmp != null) {
            int messageRes;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // The save thread works on an immutable ARGB_8888 copy, so onStop recycling bmp
                // does not affect a save already under way.
                final Bitmap saveBmp = bmp.copy(Bitmap.Config.ARGB_8888, false);
                // The file name is BlockManGo_ followed by the current time in milliseconds, so
                // two saves only collide if they happen in the same millisecond.
                new Thread(()->CommonHelper.saveBitmap(context, saveBmp,"BlockManGo_" + System.currentTimeMillis())).start();
                // The success toast and event are issued as soon as the thread starts, not when
                // saveBitmap finishes.
                messageRes = com.lanlalin.game.R.string.save_success;
                ReportDataAdapter.onEvent(context, SHARE_SAVE_SUCCESS);
            }else {
                messageRes = R.string.no_sdcard;
                ReportDataAdapter.onEvent(context, SHARE_SAVE_FAILED);
            }
            ToastUtils.showShortToast(context, messageRes);
        }else{
            ReportDataAdapter.onEvent(context, SHARE_SAVE_FAILED);
        }
    }

    /**
     * Every share method sends the same implicit intent with the shareUri from the constructor and
     * differs only in shareClass: 0 here, 1 for Google and 2 for Twitter.
     */
    private void onShareFaceBookClick () {
        Intent intent = new Intent();
        intent.setAction("com.lanlalin.transparent.proxy");
        intent.addCategory("show.transparent.pid");
        intent.putExtra("shareUri",shareUri);
        intent.putExtra("shareClass", 0);
        context.startActivity(intent);
    }

    private void onShareGoogleClick () {
        Intent intent = new Intent();
        intent.setAction("com.lanlalin.transparent.proxy");
        intent.addCategory("show.transparent.pid");
        intent.putExtra("shareUri",shareUri);
        intent.putExtra("shareClass", 1);
        context.startActivity(intent);
    }

    private void onShareTwitter() {
        Intent intent = new Intent();
        intent.setAction("com.lanlalin.transparent.proxy");
        intent.addCategory("show.transparent.pid");
        intent.putExtra("shareUri",shareUri);
        intent.putExtra("shareClass", 2);
        context.startActivity(intent);
    }

    private void showScreenShot () {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; Glide is given the encoded
        // bytes rather than the Bitmap object.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();

        // Uses the binding created by initView, which is why this call comes last in the
        // constructor.
        Glide.with(context)
                .load(result)
                .into(binding.ivScreenshot);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the same key as the register call in initReceiver.
        MessageBus.getInstance().unregister(hashCode());
        // The isRecycled check keeps a second stop from recycling a bitmap whose pixel memory is
        // already freed.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }
        bmp = null;
    }
}
