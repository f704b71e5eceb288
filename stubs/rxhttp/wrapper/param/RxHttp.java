// Stand-in for the RxHttp class that RxHttp's annotation processor generates (not the real
// library): form POST requests through OkHttp, parsed by Gson, delivered as an RxJava Observable.
package rxhttp.wrapper.param;

import android.util.Log;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import shizi.mzhda.biji.entity.ApiConfig;

public class RxHttp {
    private static final String TAG = "RxHttp";
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private final String url;
    private final Map<String, String> form = new LinkedHashMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url);
    }

    /** Adds a form field; a null value is sent as an empty string. */
    public RxHttp add(String key, Object value) {
        form.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** A form POST on the io scheduler; on failure falls back to the cache if one is set. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            try {
                HttpUrl resolved = HttpUrl.get(ApiConfig.baseUrl).resolve(url);
                if (resolved == null) throw new IllegalArgumentException("Bad URL: " + url);
                String fullUrl = resolved.toString();
                String body;
                try {
                    body = execute(fullUrl, emitter);
                    RxHttpPlugins.writeCache(fullUrl, form, body);
                } catch (IOException e) {
                    log("<-- failed " + fullUrl + ": " + e);
                    body = RxHttpPlugins.readCache(fullUrl, form);
                    if (body == null) throw e;
                    log("using cached body: " + body);
                }
                emitter.onNext(new Gson().fromJson(body, type));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private String execute(String fullUrl, ObservableEmitter<?> emitter) throws IOException {
        FormBody.Builder formBody = new FormBody.Builder();
        form.forEach(formBody::add);
        Request request = new Request.Builder().url(fullUrl).post(formBody.build()).build();
        log("--> POST " + fullUrl + " " + form);
        if (client == null) client = new OkHttpClient();
        Call call = client.newCall(request);
        emitter.setCancellable(call::cancel);
        try (Response response = call.execute()) {
            String body = response.body().string();
            log("<-- " + response.code() + " " + fullUrl + "\n" + body);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + fullUrl);
            return body;
        }
    }

    private static void log(String message) {
        if (!debug) return;
        int step = segmentPrint ? 3000 : Math.max(message.length(), 1);
        for (int i = 0; i < message.length(); i += step) {
            Log.d(TAG, message.substring(i, Math.min(message.length(), i + step)));
        }
    }
}
