/*
 * Wraps MailApi so that screens can reach the mailbox with only a Context, the call's own
 * arguments and a listener. Each method reads the user id and token from AccountCenter at the
 * moment it runs and composes the request with RxTransformers.errorToastTransformer(context). It
 * then subscribes with a subscriber that holds the listener and a retry command. That retry
 * command re-enters the same static method with the same arguments, so a retry fetches the
 * credentials again and builds a new pipeline.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.ListSubscriber;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;
import com.lanlalin.indiegame.entity.MailInfo;

import java.util.List;

public class MailHelper {
    /**
     * Created once when the class loads and shared by all four methods, so every call goes through
     * this one base URL.
     */
    private static final MailApi mailApi = RetrofitFactory.httpsCreate("https://api.example", MailApi.class);

    public static void hasNewMail(Context context, OnResponseListener<Boolean> listener) {
        // Built before the request so the subscriber holds a way to repeat this exact call. The
        // lambda calls hasNewMail again rather than resubscribing to the earlier Observable.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> hasNewMail(context, listener));

        mailApi.hasNewMail(AccountCenter.newInstance().userId.get(),
                        AccountCenter.newInstance().token.get()
                )
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber(listener, retryCommand));
    }

    /**
     * Unlike the other three methods, the result goes to a ListSubscriber, which matches the
     * List<MailInfo> reply.
     */
    public static void getMails(Context context, OnResponseListener<List<MailInfo>> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> getMails(context, listener));

        mailApi.getMails(AccountCenter.newInstance().userId.get(),
                        AccountCenter.newInstance().token.get()
                )
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new ListSubscriber(listener, retryCommand));
    }

    /**
     * The listener is a raw OnResponseListener because the endpoint declares no typed payload.
     */
    public static void receiveMailAttachment(Context context, long mailId, OnResponseListener listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> receiveMailAttachment(context, mailId, listener));

        mailApi.receiveMailAttachment(mailId, AccountCenter.newInstance().userId.get(),
                        AccountCenter.newInstance().token.get()
                )
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber(listener, retryCommand));
    }

    /**
     * The retry lambda captures this same ids array, so changing its contents between a failure
     * and a retry changes what the retry sends.
     */
    public static void updateMailStatus(Context context, int status, Long[] ids, OnResponseListener listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, () -> updateMailStatus(context, status, ids, listener));

        mailApi.updateMailStatus(status, ids, AccountCenter.newInstance().userId.get(),
                        AccountCenter.newInstance().token.get()
                )
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber(listener, retryCommand));
    }
}
