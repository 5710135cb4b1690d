package com.lanlalin.common.binding.adapter;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.command.ResponseCommand;

/**
 * Binding adapters of plain views.
 */
public class ViewBindingAdapters {
    private static final long THROTTLE_MILLIS = 1000;

    /** A click runs the command; with isThrottleFirst, clicks within a second of the last one are dropped. */
    public static void clickCommand(View view, final ReplyCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastClick < THROTTLE_MILLIS) {
                    return;
                }
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    /** Each touch event goes to the command, whose answer tells whether it was consumed. */
    public static void onTouchCommand(View view, final ResponseCommand<MotionEvent, Boolean> onTouchCommand) {
        view.setOnTouchListener((v, event) -> onTouchCommand != null && onTouchCommand.execute(event));
    }
}
