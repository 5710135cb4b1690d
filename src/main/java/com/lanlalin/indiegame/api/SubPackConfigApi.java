/*
 * Declares two config-file reads that take no headers or parameters: the latest version entity,
 * and a map of sub-pack configs keyed by string.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.indiegame.entity.LatestVersion;
import com.lanlalin.indiegame.entity.SubPackConfig;

import java.util.Map;

import retrofit2.http.GET;

import rx.Observable;

public interface SubPackConfigApi {

    @GET("/config/files/subpack-check-version")
    Observable<HttpResponse<LatestVersion>> getLatestVersion();

    @GET("/config/files/subpack-apps")
    Observable<HttpResponse<Map<String, SubPackConfig>>> getSubPackConfigs();
}
