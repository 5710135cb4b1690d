/*
 * Forwards the email screen's network calls to AccountApi: a verification-code request for an
 * address, and a submission whose url argument ("email.bind" or "unbind.email" from
 * BindEmailViewModel) picks bind or unbind, with a null form for unbind.
 */
package com.lanlalin.indiegame.bindemail;

import android.content.Context;

import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.entity.EmailBindForm;

public class EmailBindModel implements IModel {

    void sendRequest(Context context, String email, OnResponseListener OnResponseListener) {

        AccountApi.verifyAccount(context, email, OnResponseListener);
    }

    public void submitBind(Context context, String url, EmailBindForm emailBindForm, OnResponseListener onResponseListener) {
        AccountApi.submitEmailBind(context, url, emailBindForm, onResponseListener);
    }
}
