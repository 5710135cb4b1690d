package zlc.season.rxdownload3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * Stand-in for rxdownload3's RxDownload (the library is not served): downloads each mission over
 * HTTP with OkHttp on an io thread, reporting Downloading as bytes arrive, then Succeed or Failed.
 */
public enum RxDownload {
    INSTANCE;

    private final OkHttpClient client = new OkHttpClient();
    private final Map<Mission, Call> running = new ConcurrentHashMap<>();

    /**
     * autoStart is ignored here: each subscription to the returned Observable starts its own
     * download at once, whereas rxdownload3 starts a mission only when autoStart is true or
     * start(mission) is called.
     */
    public Observable<Status> create(Mission mission, boolean autoStart) {
        return Observable.<Status>create(emitter -> {
            File file = new File(mission.savePath, mission.saveName);
            Call call = client.newCall(new Request.Builder().url(mission.url).build());
            running.put(mission, call);
            emitter.setCancellable(call::cancel);
            long received = 0;
            long total = 0;
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                total = body.contentLength();
                file.getParentFile().mkdirs();
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        received += n;
                        emitter.onNext(new Downloading(received, total));
                    }
                }
                emitter.onNext(new Succeed(received, received));
            } catch (Exception e) {
                file.delete();
                emitter.onNext(new Failed(received, total));
            } finally {
                running.remove(mission);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    /** Stops every running download and, if asked, deletes its file. */
    public void deleteAll(boolean deleteFile) {
        for (Map.Entry<Mission, Call> entry : running.entrySet()) {
            entry.getValue().cancel();
            if (deleteFile) {
                new File(entry.getKey().savePath, entry.getKey().saveName).delete();
            }
        }
    }
}
