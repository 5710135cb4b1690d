/*
 * Retrofit declarations for the game session flow. getGameAuth fetches a MiniGameToken from the
 * shared auth host, while getGameMap and postDispatch are called on a client built for the
 * dispatch URL that the token carries. Auth identifies the user with userId and Access-Token
 * headers; dispatch uses its own x-shahe headers.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GameApi {

    @GET("/game/api/v2/game/auth")
    Observable<HttpResponse<MiniGameToken>> getGameAuth(@Query("typeId") String typeId,
                                                        @Query("targetId") long mapId,
                                                        @Query("gameVersion") int gameVersion,
                                                        @Header("CloudFront-Viewer-Country") String country,
                                                        @Header("userId") long userId,
                                                        @Header("Access-Token") String token);

    @GET("/v1/game-map")
    Observable<HttpResponse<MiniGameToken>> getGameMap(@Query("mapName") String mapName,
                                                       @Query("gameType") String gameType,
                                                       @Query("engineVersion") long engineVersion);

    @POST("/v1/dispatch")
    Observable<HttpResponse<Dispatch>> postDispatch(@Body Map<String, Object> body,
                                                    @Header("x-shahe-uid") long userId,
                                                    @Header("x-shahe-token") String token);
}
