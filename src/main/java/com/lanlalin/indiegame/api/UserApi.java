/*
 * Declares the Retrofit endpoints for accounts and app configuration. These cover login and
 * device-based user lookup, auth-token fetch and renewal, password, email and identity-card
 * operations, and several config files. Two credential styles appear. Device calls send
 * bmg-device-id and bmg-sign, and getAuthToken adds bmg-user-id. Most logged-in calls send userId
 * and Access-Token headers, although getIdCardStatus passes userId as a query parameter instead.
 * The config reads, sendPasswordResetEmail and bindMacId declare no credential headers.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.center.entity.LoginRegisterAccountForm;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.indiegame.entity.AdsCdConfig;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AuthenticationEntity;
import com.lanlalin.indiegame.entity.ChangePasswordForm;
import com.lanlalin.indiegame.entity.EmailBindForm;
import com.lanlalin.indiegame.entity.SetPasswordForm;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {

    @GET("/config/files/subpack-ads")
    Observable<HttpResponse<Map<String, List<BannerInfo>>>> getSubpackAds();

    /**
     * The login form is posted as the body, with deviceId and sign sent as headers. Because these
     * are Strings, a null value makes Retrofit drop the header rather than fail.
     */
    @POST("/user/api/v1/app/login") // 登录
    Observable<HttpResponse<User>> login(@Body LoginRegisterAccountForm data,
                                         @Header("bmg-device-id") String deviceId,
                                         // 签名字符串
                                         @Header("bmg-sign") String sign);

    /**
     * This POSTs to the same path that getIdCardStatus reads with GET. The userId header is a
     * boxed Long here, and a null value is left out of the request.
     */
    @POST("/user/api/v1/user/id/card/status")
    Observable<HttpResponse<String>> submitIdCard(@Body AuthenticationEntity authenticationEntity,
                                                  @Header("userId") Long userId,
                                                  @Header("Access-Token") String token);

    @POST("/user/api/v1/user/password/modify")
    Observable<HttpResponse> changePassword(@Body ChangePasswordForm data,
                                            @Header("userId") Long userId,
                                            @Header("Access-Token") String token);

    @POST("/user/api/v1/users/bind/email")
    Observable<HttpResponse> bindEmail(@Body EmailBindForm data,
                                       @Header("userId") Long userId,
                                       @Header("Access-Token") String token);

    /**
     * This is the only call that sends both credential styles, the device pair and the
     * userId/Access-Token pair, alongside its form body.
     */
    @POST("/user/api/v1/app/set-password")
    Observable<HttpResponse> setPassword(@Body SetPasswordForm data,
                                         @Header("bmg-device-id") String deviceId,
                                         // 签名字符串
                                         @Header("bmg-sign") String sign,
                                         @Header("userId") Long userId,
                                         @Header("Access-Token") String token);

    /**
     * targetUserId fills the path and userId fills the header, so the acting user and the user
     * whose emails are removed are passed separately. A null targetUserId makes Retrofit throw,
     * because path values must not be null.
     */
    @DELETE("/user/api/v1/users/{userId}/emails")
    Observable<HttpResponse> deleteEmails(@Path("userId") Long targetUserId,
                                          @Header("userId") Long userId,
                                          @Header("Access-Token") String token);

    // 获取用户信息
    @POST("/user/api/v1/user/details/info")
    Observable<HttpResponse<User>> getUserInfo(@Header("userId") Long userId,
                                               @Header("Access-Token") String token);

    /**
     * Returns an AuthTokenResponse using the device pair plus bmg-user-id, and declares no
     * Access-Token header.
     */
    @GET("/user/api/v1/app/auth-token")
    Observable<HttpResponse<AuthTokenResponse>> getAuthToken(@Header("bmg-user-id") Long bmgUserId,
                                                             @Header("bmg-device-id") String deviceId,
                                                             @Header("bmg-sign") String sign);

    /**
     * Only the email is sent, as a query parameter, and no user headers are declared.
     */
    @POST("/user/api/v1/emails/password/reset")
    Observable<HttpResponse> sendPasswordResetEmail(@Query("email") String email);

    /**
     * The email is a path segment, so Retrofit URL-encodes it into the route.
     */
    @POST("/user/api/v1/emails/{email}")
    Observable<HttpResponse> sendEmailCode(@Path("email") String email,
                                           @Header("userId") Long userId,
                                           @Header("Access-Token") String token);

    /**
     * Sends appType and uuid as query parameters on a POST with no body and no user headers.
     */
    @POST("/user/api/v1/user/mac/id")
    Observable<HttpResponse> bindMacId(@Query("appType") String appType,
                                      @Query("uuid") String uuid);

    /**
     * A config-file read with no parameters, and like the other /config/files routes it declares
     * no headers.
     */
    @GET("/config/files/indiegame-config")
    Observable<HttpResponse<AppConfig>> getAppConfig();

    //获取用户的实名认证状态
    @GET("/user/api/v1/user/id/card/status")
    Observable<HttpResponse<String>> getIdCardStatus(
            @Query("userId") Long userId,
            @Header("Access-Token") String token);

    // 获取设备用户信息
    @GET("/user/api/v1/app/user/info")
    Observable<HttpResponse<User>> getUserByDevice(
            @Header("bmg-device-id") String deviceId,
            // 签名字符串
            @Header("bmg-sign") String sign);

    /**
     * Another header-free config-file read, returning an AdsCdConfig.
     */
    @GET("/config/files/indiegame-g1053")
    Observable<HttpResponse<AdsCdConfig>> getAdsCdConfig();

    /**
     * Renews the token with only the device pair. Unlike getAuthToken, it sends no bmg-user-id.
     */
    @POST("/user/api/v1/app/renew") // auth-token续期
    Observable<HttpResponse<AuthTokenResponse>> renewAuthToken(
            @Header("bmg-device-id") String deviceId,
            // 签名字符串
            @Header("bmg-sign") String sign);
}
