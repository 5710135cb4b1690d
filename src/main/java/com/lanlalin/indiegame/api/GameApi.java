/*
 * Declares the Retrofit endpoints for game listing and detail, resource and map lookup, launch
 * authorisation, dispatch and the reward turntable, each as a cold Observable that fires on
 * subscription. Routes under /game/api send userId and Access-Token headers. The bare /v1 routes
 * vary: game-res sends the same pair, game-map sends none, and dispatch uses the x-shahe-uid and
 * x-shahe-token headers instead. Because every path starts with a slash, both groups resolve
 * against the host root of whichever base URL the interface is built with.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.lanlalin.indiegame.entity.AdsTurntableInfo;
import com.lanlalin.indiegame.entity.GameResInfo;
import com.lanlalin.indiegame.entity.ResCheckEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GameApi {

    /**
     * This is a paged list filtered by typeId and sorted by the order string, with isPublish sent
     * as an int. appVersion travels as a header here, whereas getGame sends it in the query
     * string.
     */
    @GET("/game/api/v1/games/indiegame")
    Observable<HttpResponse<PageData<Game>>> getGames(@Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("typeId") long typeId,
                                                      @Query("order") String order,
                                                      @Query("isPublish") int isPublish,
                                                      @Header("language") String language,
                                                      @Header("appVersion") int appVersion,
                                                      @Header("userId") long userId,
                                                      @Header("Access-Token") String access_token
    );

    /**
     * Unlike getGameResource, this route lives under /game/api and keys the lookup on ver and
     * platform rather than on game type and engine version.
     */
    @GET("/game/api/v1/games/resource/version")
    Observable<HttpResponse<ResCheckEntity>> getResourceVersion(@Query("ver") int ver,
                                                                @Query("platform") String platform,
                                                                @Header("userId") long userId,
                                                                @Header("Access-Token") String access_token
    );

    /**
     * The lookup is keyed on gameType together with both engineVersion and resVersion, and it
     * still carries the userId and Access-Token pair.
     */
    @GET("/v1/game-res")
    Observable<HttpResponse<GameResInfo>> getGameResource(@Query("gameType") String gameType,
                                                          @Query("engineVersion") int engineVersion,
                                                          @Query("resVersion") int resVersion,
                                                          @Header("userId") long userId,
                                                          @Header("Access-Token") String accessToken
    );

    /**
     * typeId is a String here although other routes take it as a long. The country header is an
     * ordinary parameter, so the client supplies its value, and Retrofit omits the header when
     * that value is null.
     */
    @GET("/game/api/v2/game/auth")
    Observable<HttpResponse<MiniGameToken>> getGameAuth(@Query("typeId") String typeId,
                                                        @Query("targetId") long gameId,
                                                        @Query("gameVersion") int gameVersion,
                                                        @Header("CloudFront-Viewer-Country") String country,
                                                        @Header("userId") long userId,
                                                        @Header("Access-Token") String accessToken
    );

    /**
     * gameId is a String path segment here and in the turntable routes, and the reply payload is a
     * single Integer.
     */
    @PUT("/game/api/v1/games/{gameId}/appreciation")
    Observable<HttpResponse<Integer>> appreciateGame(@Path("gameId") String gameId,
                                                     @Header("userId") long userId,
                                                     @Header("Access-Token") String accessToken
    );

    /**
     * This is a PUT on the same turntable path that getTurntable reads with GET, and its reply
     * payload is a Long.
     */
    @PUT("/game/api/v1/game/{gameId}/turntable")
    Observable<HttpResponse<Long>> claimTurntableReward(@Path("gameId") String gameId,
                                                        @Header("userId") long userId,
                                                        @Header("Access-Token") String accessToken,
                                                        @Header("language") String language
    );

    /**
     * Declares no user headers, and unlike getGameResource it takes engineVersion as a long. Its
     * payload is typed as MiniGameToken, the same entity that getGameAuth returns.
     */
    @GET("/v1/game-map")
    Observable<HttpResponse<MiniGameToken>> getGameMap(@Query("mapName") String mapName,
                                                       @Query("gameType") String gameType,
                                                       @Query("engineVersion") long engineVersion
    );

    /**
     * This is the detail for one game. appVersion goes in the query string here but in a header in
     * getGames, and packageName is sent as an extra header.
     */
    @GET("/game/api/v2/games/{gameId}")
    Observable<HttpResponse<Game>> getGame(@Path("gameId") String gameId,
                                           @Header("language") String language,
                                           @Header("userId") long userId,
                                           @Header("Access-Token") String accessToken,
                                           @Query("appVersion") int appVersion,
                                           @Header("packageName") String packageName
    );

    /**
     * The params map is serialised as the request body by the converter configured on the Retrofit
     * instance. Credentials use the x-shahe headers rather than userId and Access-Token.
     */
    @POST("/v1/dispatch")
    Observable<HttpResponse<Dispatch>> getDispatch(@Body Map<String, Object> params,
                                                   @Header("x-shahe-uid") long userId,
                                                   @Header("x-shahe-token") String userToken
    );

    /**
     * The props come back as a plain String payload, and any parsing is left to the caller.
     */
    @GET("/game/api/v1/game/{gameId}/turntable/props")
    Observable<HttpResponse<String>> getTurntableProps(@Path("gameId") String gameId,
                                                       @Header("userId") long userId,
                                                       @Header("Access-Token") String accessToken,
                                                       @Header("language") String language
    );

    /**
     * Together with getTurntableProps and claimTurntableReward, this covers reading and claiming
     * the turntable for a single game id.
     */
    @GET("/game/api/v1/game/{gameId}/turntable")
    Observable<HttpResponse<List<AdsTurntableInfo>>> getTurntable(@Path("gameId") String gameId,
                                                                  @Header("userId") long userId,
                                                                  @Header("Access-Token") String accessToken,
                                                                  @Header("language") String language
    );
}
