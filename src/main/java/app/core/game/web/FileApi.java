/*
 * Retrofit declaration of the multipart file upload. The target file name and directory go as
 * query parameters, the file as a multipart part, and the user id and access token as headers; the
 * response data is a string.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface FileApi {
    @Multipart
    @POST("/user/api/v1/directory/file")
    Observable<HttpResponse<String>> upload(@Query("fileName") String fileName,
                                            @Query("directory") String directory,
                                            @Part MultipartBody.Part file,
                                            @Header("userId") Long userid,
                                            @Header("Access-Token") String token);
}
