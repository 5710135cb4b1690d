/*
 * Receives messages on the main looper and turns each into a UI action on the owning
 * EchoesActivity. msg.what picks the action and msg.obj carries its data. DialogMessage and
 * EditBoxMessage are the payloads for the two dialog cases.
 */
package com.lanlalin.blockmango;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * Runs the engine's requests on the UI thread: 1 shows a dialog, 2 an edit box whose text goes
 * back to the engine, 3 starts the host (DoMainInit) and 4 (copy complete) lets the engine load
 * the map.
 */
public class EchoesHandler extends Handler {
    static final int MAIN_INIT = 3;
    private final EchoesActivity activity;

    public EchoesHandler(EchoesActivity activity) {
        // Bound to the main looper, so messages sent from any thread are handled on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // msg.obj must be a DialogMessage here and an EditBoxMessage in case 2, or the cast
            // throws ClassCastException. Other what values match no case and are ignored.
            case 1:
                DialogMessage dialog = (DialogMessage) msg.obj;
                new AlertDialog.Builder(activity).setTitle(dialog.title).setMessage(dialog.message)
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case 2:
                EditBoxMessage editBox = (EditBoxMessage) msg.obj;
                EditText editText = new EditText(activity);
                editText.setText(editBox.content);
                // A maxLength of 0 or less leaves the text length unlimited.
                if (editBox.maxLength > 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editBox.maxLength)});
                }
                // Only the OK button sends the text back; closing the dialog any other way sends
                // nothing.
                new AlertDialog.Builder(activity).setTitle(editBox.title).setView(editText)
                        .setPositiveButton(android.R.string.ok, (d, which) -> EchoesHelper.setEditTextDialogResult(editText.getText().toString()))
                        .show();
                break;
            case MAIN_INIT:
                activity.DoMainInit();
                break;
            case 4:
                activity.mGLSurfaceView.onCopyComplete();
                break;
        }
    }

    public static class CopyComplete {
    }

    /**
     * Its fields are package-private and are read by handleMessage.
     */
    public static class DialogMessage {
        final String title;
        final String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    public static class EditBoxMessage {
        final String title;
        final String content;
        final int maxLength;

        public EditBoxMessage(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength) {
            this.title = title;
            this.content = content;
            this.maxLength = maxLength;
        }
    }
}
