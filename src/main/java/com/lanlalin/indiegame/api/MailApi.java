/*
 * Declares the Retrofit calls for the in-app mailbox: a new-mail check, the mail list, claiming
 * one mail's attachment, and changing the status of several mails at once. Every call carries the
 * userId and Access-Token headers, and MailHelper builds and subscribes to each of them.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.indiegame.entity.MailInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface MailApi {

    @GET("/mailbox/api/v1/mail/new")
    Observable<HttpResponse<Boolean>> hasNewMail(@Header("userId") long userId,
                                                 @Header("Access-Token") String accessToken
    );

    @GET("/mailbox/api/v1/mail")
    Observable<HttpResponse<List<MailInfo>>> getMails(@Header("userId") long userId,
                                                      @Header("Access-Token") String accessToken
    );

    /**
     * mailId goes in the query string rather than the path, and the raw HttpResponse declares no
     * typed payload.
     */
    @PUT("/mailbox/api/v1/mail/attachment")
    Observable<HttpResponse> receiveMailAttachment(@Query("mailId") long mailId,
                                                   @Header("userId") long userId,
                                                   @Header("Access-Token") String accessToken
    );

    /**
     * Retrofit sends one ids query parameter per array element, so {4, 9} becomes ids=4&ids=9.
     * Null elements are skipped, and an empty array sends no ids at all.
     */
    @PUT("/mailbox/api/v1/mail")
    Observable<HttpResponse> updateMailStatus(@Query("status") int status,
                                              @Query("ids") Long[] ids,
                                              @Header("userId") long userId,
                                              @Header("Access-Token") String accessToken
    );
}
