/*
 * Declares the two shop calls for decorations: a paged catalogue for one decoration type, and a
 * purchase that posts a BuyRequest. Both send language, userId and Access-Token headers and return
 * cold Observables.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.recharge.entity.BuyRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopDecorationApi {

    /**
     * typeId is a path segment, while currency, pageNo, pageSize and os are query parameters. The
     * rows come back wrapped in PageData, and pageNo and pageSize choose which slice is returned.
     */
    @GET("/shop/api/v1/shop/decorations/pages/{typeId}")
    Observable<HttpResponse<PageData<ShopDecorationInfo>>> getShopDecorations(@Path("typeId") long typeId,
                                                                              @Query("currency") int currency,
                                                                              @Header("language") String language,
                                                                              @Header("userId") long userId,
                                                                              @Header("Access-Token") String accessToken,
                                                                              @Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("os") String os
    );

    /**
     * The BuyRequest is serialised as the body by the converter, and the reply is a
     * BuyDressResponse rather than a DressItem.
     */
    @POST("/shop/api/v1/new/shop/decorations/buy")
    Observable<HttpResponse<BuyDressResponse>> buyDecoration(@Header("language") String language,
                                                             @Header("userId") long userId,
                                                             @Header("Access-Token") String accessToken,
                                                             @Body BuyRequest buyRequest
    );
}
