/*
 * Wraps a request whose data is a list with an optional progress dialog: it shows the dialog in
 * onStart and dismisses it in onNext or onError before handing the result on to BaseWebSubscriber.
 * Responses carrying codes 1004 to 1007 are logged and stop here, so the listener hears nothing
 * about them.
 */
package com.lanlalin.indiegame.dispatch.subscriber;

import android.content.Context;
import android.util.Log;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.helper.DialogManager;

import java.util.List;

/**
 * 网络请求加载框
 */
public class ContextLoadingSubscriber<T, R extends HttpResponse<List<T>>> extends BaseWebSubscriber<List<T>, R> {

    private Context context;
    /**
     * When false, no dialog is shown or dismissed at any step.
     */
    private boolean showLoading;

    public ContextLoadingSubscriber(Context context, OnResponseListener<List<T>> listener, ReplyCommand command, boolean showLoading) {
        super(listener, command);
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before delegating, so the dialog is gone even when the error becomes a token
        // refresh.
        if (showLoading) {
            DialogManager.getInstance().dismissLoadingDialog();
        }
        super.onError(e);

    }

    @Override
    public void onNext(R response) {
        if (showLoading) {
            DialogManager.getInstance().dismissLoadingDialog();
        }
        // Codes 1004, 1005, 1006 and 1007 are only logged and never reach super.onNext, so the
        // listener gets neither success nor error for them.
        switch (response.getCode()) {
            case 1004:
            case 1005:
            case 1006:
            case 1007:
                Log.e("onNext","");
                break;
            default:
                super.onNext(response);
                break;
        }
    }

    @Override
    public void onStart() {
        if (showLoading) {
            // Shown before super.onStart so the dialog is up before the request begins.
            DialogManager.getInstance().showProgressDialog(context);
        }
        super.onStart();
    }
}
