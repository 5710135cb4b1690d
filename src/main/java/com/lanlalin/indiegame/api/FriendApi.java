/*
 * Declares two Retrofit calls for the friends feature: a recommendation list read from a config
 * file, and a paged list of incoming friend requests.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.indiegame.entity.FriendRequests;
import com.lanlalin.indiegame.entity.RecommendFriendEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface FriendApi {

    /**
     * Declares no userId or Access-Token header, unlike the request list below.
     */
    @GET("/config/files/indiegame-recommend")
    Observable<HttpResponse<List<RecommendFriendEntity>>> getRecommendFriends();

    /**
     * pageNo and pageSize pass straight through as query parameters, and the rows come back
     * wrapped in PageData.
     */
    @GET("/friend/api/v1/friends/requests")
    Observable<HttpResponse<PageData<FriendRequests>>> getFriendRequests(@Header("userId") long userId,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Header("Access-Token") String token
    );
}
