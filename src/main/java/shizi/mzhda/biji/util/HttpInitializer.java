/*
 * Configures the app-wide RxHttp client from the Application. It builds an OkHttp client with a
 * file-backed cookie store and 10-second connect, read and write timeouts, and turns on debug
 * logging and a disk request cache.
 */
package shizi.mzhda.biji.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

/**
 * 网络请求框架初始化
 */
public class HttpInitializer {

    public static void initHttp(Application application) {
        // Cookies persist in an RxHttpCookie file under the external cache directory.
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        /*构建OkHttpClient Buidler*/
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .cookieJar(new CookieStore(cacheFile));

        clientBuilder
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS);

        RxHttp.init(clientBuilder.build());


        //调试模式
        RxHttp.setDebug(true, true);



        //全局缓存设置
        File reqCacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        // Cache files go in RxHttpCache with a 100000-byte limit; requests use the network and
        // fall back to the cache when the network fails.
        RxHttpPlugins.setCache(reqCacheFile, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);


        // Leaves the time parameter out of cache keys, so requests that differ only in that
        // parameter share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
