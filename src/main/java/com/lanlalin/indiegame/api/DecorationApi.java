/*
 * Declares the Retrofit endpoints for reading, equipping and unequipping a user's decorations,
 * which arrive as DressItem entries. Each endpoint returns a cold RxJava Observable that sends its
 * request only when subscribed. Every call carries the caller's id in the userId header and the
 * token in Access-Token, and most also send a language header. Paths begin with a slash, so
 * Retrofit resolves them against the host root of the base URL and drops any path that base URL
 * carries.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.indiegame.entity.DressItem;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DecorationApi {

    /**
     * The version segment is supplied by the caller instead of being fixed at v1 like the other
     * routes. Retrofit URL-encodes it, so v2 gives /decoration/api/v2/decorations/{typeId}, and a
     * slash inside the value would be escaped rather than add a segment.
     */
    @GET("/decoration/api/{version}/decorations/{typeId}")
    Observable<HttpResponse<List<DressItem>>> getDecorationsByType(@Path("version") String version,
                                                                   @Path("typeId") long typeId,
                                                                   @Header("language") String language,
                                                                   @Header("userId") long userId,
                                                                   @Header("Access-Token") String token
    );

    /**
     * The reply is a raw HttpResponse, so no typed payload is declared and callers can only
     * inspect the response wrapper.
     */
    @DELETE("/decoration/api/v1/decorations/using/{decorationId}")
    Observable<HttpResponse> deleteUsingDecoration(@Path("decorationId") long decorationId,
                                                   @Header("userId") long bmgUserId,
                                                   @Header("Access-Token") String token
    );

    /**
     * The other user is sent as the otherId query parameter, while the userId header still names
     * the caller.
     */
    @GET("/decoration/api/v1/decorations/using")
    Observable<HttpResponse<List<DressItem>>> getOtherUsingDecorations(@Header("language") String language,
                                                                       @Header("userId") long userId,
                                                                       @Header("Access-Token") String token,
                                                                       @Query("otherId") long friendId
    );

    /**
     * Equips one decoration and returns the resulting DressItem, whereas useDecorations sets
     * several in one request with no typed reply.
     */
    @PUT("/decoration/api/v1/decorations/using/{decorationId}")
    Observable<HttpResponse<DressItem>> useDecoration(@Path("decorationId") long decorationId,
                                                      @Header("language") String language,
                                                      @Header("userId") long bmgUserId,
                                                      @Header("Access-Token") String token
    );

    /**
     * Retrofit sends one ids query parameter per list element, so [3, 7] becomes ids=3&ids=7, and
     * an empty list sends no ids parameter at all.
     */
    @PUT("/decoration/api/v1/decorations/using")
    Observable<HttpResponse> useDecorations(@Header("userId") long bmgUserId,
                                            @Header("Access-Token") String token,
                                            @Header("language") String language,
                                            @Query("ids") List<Long> ids
    );

    /**
     * Same reply shape as getDecorationsByType, but it uses the vip route and the version is fixed
     * at v1.
     */
    @GET("/decoration/api/v1/vip/decorations/users/{typeId}")
    Observable<HttpResponse<List<DressItem>>> getVipDecorations(@Path("typeId") long typeId,
                                                                @Header("language") String language,
                                                                @Header("userId") long userId,
                                                                @Header("Access-Token") String token
    );
}
