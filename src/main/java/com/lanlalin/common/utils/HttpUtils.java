package com.lanlalin.common.utils;

import android.content.Context;

import com.lanlalin.common.R;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

import rx.functions.Action0;

/**
 * Request helpers: the command that sends a request again, the retry trigger for retryWhen, and
 * the text of a failure code.
 */
public class HttpUtils {

    /**
     * The command that sends the request again (after a token refresh); the listener gets the
     * answer of the new request.
     */
    public static ReplyCommand getRetryCommand(OnResponseListener listener, Action0 request) {
        return new ReplyCommand(request);
    }

    /**
     * Throws for code 2 (the game is still being created), so that retryWhen asks again.
     */
    public static void throwException(int code) {
        if (code == 2) {
            throw new IllegalStateException("server busy, code " + code);
        }
    }

    public static String getHttpErrorMsg(Context context, int code) {
        if (code == 10000) {
            return context.getString(R.string.connect_server_failure_error);
        }
        return context.getString(R.string.connect_error_code, String.valueOf(code));
    }
}
