/*
 * Declares the Retrofit calls for the wallet and purchase flow. These read the user's
 * RechargeEntity, list products of a given type, post a store order to the Google order route, and
 * fetch third-party payment details. All four calls send userId and Access-Token headers and
 * return cold Observables.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.indiegame.entity.RechargeEntity;
import com.lanlalin.indiegame.entity.ThirdPayResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PayApi2 {

    @GET("/pay/api/v1/wealth/user")
    Observable<HttpResponse<RechargeEntity>> getWealth(@Header("userId") long userId,
                                                       @Header("Access-Token") String accessToken
    );

    /**
     * The type query parameter selects which product group is returned.
     */
    @GET("/pay/api/v1/pay/products")
    Observable<HttpResponse<List<ProductEntity>>> getProducts(@Query("type") String type,
                                                              @Header("userId") long userId,
                                                              @Header("Access-Token") String accessToken
    );

    /**
     * The order map becomes the request body through the Retrofit converter, and the reply reuses
     * RechargeEntity, the same type that getWealth returns.
     */
    @POST("/pay/api/v1/pay/google/orders")
    Observable<HttpResponse<RechargeEntity>> payGoogleOrder(@Body Map<String, String> order,
                                                            @Header("userId") long userId,
                                                            @Header("Access-Token") String accessToken
    );

    /**
     * The country header is a normal parameter here, so the caller supplies it, and Retrofit omits
     * the header when the value is null.
     */
    @GET("/pay/api/v2/pay/third/part")
    Observable<HttpResponse<ThirdPayResponse>> getThirdPayInfo(@Header("CloudFront-Viewer-Country") String viewerCountry,
                                                               @Query("productId") String productId,
                                                               @Header("userId") long userId,
                                                               @Header("Access-Token") String accessToken
    );
}
