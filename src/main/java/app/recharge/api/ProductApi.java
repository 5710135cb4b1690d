/*
 * Retrofit interface that fetches the list of purchasable products as an Rx Observable of an
 * HttpResponse wrapping ProductEntity items.
 */
package app.recharge.api;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.web.HttpResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductApi {

    /**
     * The product type is sent as a query parameter, while user id, access token and app type are
     * sent as request headers.
     */
    @GET("/pay/api/v1/pay/products")
    Observable<HttpResponse<List<ProductEntity>>> queryProducts(@Query("type") String type,
                                                                @Header("userId") long userId,
                                                                @Header("Access-Token") String token,
                                                                @Header("appType") String appType);
}
