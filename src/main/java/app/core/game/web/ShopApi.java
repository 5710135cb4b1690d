/*
 * Retrofit declaration of the decoration purchase call. The BuyRequest is the request body,
 * language, user id and access token are sent as headers, and the reply data is a
 * BuyDressResponse.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.lanlalin.recharge.entity.BuyRequest;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopApi {
    @POST("/shop/api/v1/new/shop/decorations/buy")
    Observable<HttpResponse<BuyDressResponse>> buyDecoration(
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Body BuyRequest buyRequest);
}
