package com.lanlalin.common.retrofit;

import com.lanlalin.common.base.app.BaseApplication;

import java.io.File;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit services: Gson bodies, rx1 Observables subscribed on the io scheduler. When
 * the system property lanlalin.server is set (e.g. http://127.0.0.1:43210), every request goes to
 * its scheme, host and port instead of the base URL's, with the path kept.
 */
public class RetrofitFactory {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(toServer(chain.request())))
            .build();

    public static <T> T create(String baseUrl, Class<T> service) {
        return create(baseUrl, service, client);
    }

    public static <T> T httpsCreate(String baseUrl, Class<T> service) {
        return create(baseUrl, service, client);
    }

    /**
     * Answers of this service are kept in the app's cache and reused for maxAgeSeconds.
     */
    public static <T> T cacheCreate(String baseUrl, Class<T> service, long maxAgeSeconds) {
        OkHttpClient cacheClient = client.newBuilder()
                .cache(new Cache(new File(BaseApplication.getContext().getCacheDir(), "http"), 10 * 1024 * 1024))
                .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAgeSeconds)
                        .build())
                .build();
        return create(baseUrl, service, cacheClient);
    }

    private static <T> T create(String baseUrl, Class<T> service, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(service);
    }

    private static Request toServer(Request request) {
        String server = System.getProperty("lanlalin.server");
        if (server == null || server.isEmpty()) {
            return request;
        }
        HttpUrl target = HttpUrl.get(server);
        return request.newBuilder()
                .url(request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                .build();
    }
}
