/*
 * Optionally shows a progress dialog for the life of a request: onStart shows it, and onNext or
 * onError dismisses it before delegating to BaseWebSubscriber. Everything else comes from the
 * parent.
 */
package com.lanlalin.indiegame.dispatch.subscriber;

import android.content.Context;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.helper.DialogManager;

/**
 * 网络请求加载框
 */
public class LoadingSubscriber<T, R extends HttpResponse<T>> extends BaseWebSubscriber<T, R> {

    private Context context;
    /**
     * The three-argument constructor leaves this at its default false, so that form never shows a
     * dialog.
     */
    private boolean showLoading;

    public LoadingSubscriber(Context context, OnResponseListener<T> listener, ReplyCommand command) {
        super(listener, command);
        this.context = context;
    }

    public LoadingSubscriber(Context context, OnResponseListener<T> listener, ReplyCommand command, boolean showLoading) {
        super(listener,command);
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onError(Throwable e) {
        if (showLoading) {
            DialogManager.getInstance().dismissLoadingDialog();
        }
        super.onError(e);
    }

    @Override
    public void onNext(R response) {
        // Dismissed before delegating so the dialog closes whatever the listener then does with
        // the response.
        if (showLoading) {
            DialogManager.getInstance().dismissLoadingDialog();
        }
        super.onNext(response);
    }

    @Override
    public void onStart() {
        // Shown before super.onStart so it is visible before the request starts.
        if (showLoading) {
            DialogManager.getInstance().showProgressDialog(context);
        }
        super.onStart();
    }
}
