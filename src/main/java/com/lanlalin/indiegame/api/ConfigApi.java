/*
 * Two static calls that load app configuration through one shared SubPackConfigApi proxy. Each
 * uses the error-toast transformer and a BaseWebSubscriber with a null command, so no retry is
 * attached. Neither reads AccountCenter or device identity.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.indiegame.entity.LatestVersion;
import com.lanlalin.indiegame.entity.SubPackConfig;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;

import java.util.Map;

public class ConfigApi {

    /**
     * Created once at class load and shared by both methods.
     */
    private static final SubPackConfigApi configService = RetrofitFactory.httpsCreate("https://api.example", SubPackConfigApi.class);

    public static void loadLatestVersion(Context context, OnResponseListener<LatestVersion> listener) {
        configService.getLatestVersion()
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, null));
    }

    public static void loadSubPackConfigs(Context context, OnResponseListener<Map<String, SubPackConfig>> listener) {
        configService.getSubPackConfigs()
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, null));
    }

}
