/*
 * Uploads a local file for the logged-in account. uploadFile wraps the file in a multipart part
 * under the form field "file" and sends it through FileApi with AccountCenter's user id and token.
 * The string result is delivered on the main thread to the caller's listener through a plain
 * HttpSubscriber.
 */
package app.core.game.web;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileUploader {

    private static final FileApi fileApi = RetrofitFactory.httpsCreate("http://api.example", FileApi.class);

    public static void uploadFile(File file, String directory, String fileName, OnResponseListener<String> listener) {
        // fileName is used twice: as the part's filename and as the fileName query parameter in
        // the upload call below.
        MultipartBody.Part build =
                MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"),
                        file));
        fileApi.upload(fileName, directory, build, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }
}
