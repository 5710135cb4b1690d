/*
 * Declares Retrofit endpoints for the chest, point-reward and Christmas campaign features. Each
 * method returns an RxJava Observable of the shared HttpResponse envelope, so no request is sent
 * until a caller subscribes. The activity endpoints all take the same three headers, userId,
 * language and Access-Token, plus an activityId query that selects the campaign. The three
 * /config/files endpoints take no arguments. GET methods read state, and the PUT methods target
 * the chest, integral reward, product, gift and upgrade paths. Paths begin with a slash, so
 * Retrofit resolves them against the host root of whatever base URL the interface is created with.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.center.entity.ChestIntegralReward;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasLevelInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProduct;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardHistory;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.indiegame.entity.CampaignLogo;
import com.lanlalin.indiegame.entity.ChestBoxInfo;
import com.lanlalin.indiegame.entity.ChestIntegralRewardInfo;
import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.entity.TribeBanner;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CampaignApi {
    /**
     * integralNeed fills the {integralNeed} path segment and the other parameters become the query
     * string. For integralNeed 100, isAccept 1 and rewardId 3, the request is PUT
     * /activity/api/v1/treasure/chest/integral/reward/100?isAccept=1&rewardId=3&activityId=...
     * getIntegralRewards issues a GET on the same path without the accept parameters.
     */
    @PUT("/activity/api/v1/treasure/chest/integral/reward/{integralNeed}")
    Observable<HttpResponse<ChestOpenBox>> acceptIntegralReward(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Path("integralNeed") int integralNeed, @Query("isAccept") int isAccept, @Query("rewardId") int rewardId, @Query("activityId") String activityId);

    /**
     * Declared with a raw HttpResponse, so callers get no typed payload from it, unlike the other
     * methods. upgradeChristmas is declared the same way.
     */
    @PUT("/activity/api/v1/activity/christmas/products/{productId}")
    Observable<HttpResponse> buyChristmasProduct(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Path("productId") String productId, @Query("activityId") String activityId);

    @GET("/activity/api/v1/activity/christmas/gift/red/point")
    Observable<HttpResponse<Boolean>> getChristmasRedPoint(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("activityId") String activityId);

    @GET("/activity/api/v1/activity/christmas/gift/accept/history")
    Observable<HttpResponse<List<ChristmasRewardHistory>>> getChristmasRewardHistory(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("activityId") String activityId);

    /**
     * Sends no user headers or parameters. getCampaignLogo and getPreciousRewards have the same
     * form.
     */
    @GET("/config/files/indiegame-chest-banner")
    Observable<HttpResponse<List<TribeBanner>>> getChestBanners();

    /**
     * type is sent as a query string here and in getChestRewardInfo, getChristmasGifts,
     * openChestBox and receiveChristmasGift.
     */
    @GET("/activity/api/v1/treasure/chest")
    Observable<HttpResponse<ChestBoxInfo>> getChestBox(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("type") String type, @Query("activityId") String activityId);

    @GET("/activity/api/v1/treasure/chest/integral/reward")
    Observable<HttpResponse<List<ChestIntegralReward>>> getChestIntegralRewards(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("activityId") String activityId);

    @GET("/activity/api/v1/treasure/chest/reward/info")
    Observable<HttpResponse<List<String>>> getChestRewardInfo(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("type") String type, @Query("activityId") String activityId);

    @GET("/activity/api/v1/activity/christmas/gifts")
    Observable<HttpResponse<List<ChristmasRewardInfo>>> getChristmasGifts(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("type") String type, @Query("activityId") String activityId);

    @GET("/activity/api/v1/activity/christmas/level")
    Observable<HttpResponse<ChristmasLevelInfo>> getChristmasLevel(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("activityId") String activityId);

    @GET("/activity/api/v1/activity/christmas/products")
    Observable<HttpResponse<ChristmasProduct>> getChristmasProducts(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("activityId") String activityId);

    @GET("/activity/api/v1/activity/christmas/upgrade")
    Observable<HttpResponse<ChristmasUpgradeInfo>> getChristmasUpgrade(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("activityId") String activityId);

    @GET("/config/files/blockymods-activity-logo")
    Observable<HttpResponse<CampaignLogo>> getCampaignLogo();

    @GET("/activity/api/v1/treasure/chest/integral")
    Observable<HttpResponse<Integer>> getIntegral(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("activityId") String activityId);

    @GET("/activity/api/v1/treasure/chest/integral/reward/{integralNeed}")
    Observable<HttpResponse<List<ChestIntegralRewardInfo>>> getIntegralRewards(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Path("integralNeed") int integralNeed, @Query("activityId") String activityId);

    @GET("/config/files/campaign-precious-reward")
    Observable<HttpResponse<List<Integer>>> getPreciousRewards();

    @PUT("/activity/api/v1/treasure/chest")
    Observable<HttpResponse<ChestOpenBox>> openChestBox(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("type") String type, @Query("activityId") String activityId);

    /**
     * level is a boxed Integer substituted into the path. upgradeChristmas instead sends its level
     * as a query parameter on a fixed path.
     */
    @PUT("/activity/api/v1/activity/christmas/gifts/{level}")
    Observable<HttpResponse<ChristmasGetReward>> receiveChristmasGift(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Path("level") Integer level, @Query("type") String type, @Query("activityId") String activityId);

    @PUT("/activity/api/v1/activity/christmas/upgrade")
    Observable<HttpResponse> upgradeChristmas(@Header("userId") long userId, @Header("language") String language, @Header("Access-Token") String accessToken, @Query("level") int level, @Query("activityId") String activityId);
}
