// Stand-in for RxHttp's RxHttpPlugins (not the real library): a small file cache of response
// bodies, keyed by URL plus form fields, used by the stand-in RxHttp class.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static List<String> excludeKeys = List.of();

    private RxHttpPlugins() {
    }

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = List.of(keys);
    }

    /** The cached body for this request, or null (also when no cache is set). */
    public static String readCache(String url, Map<String, String> form) throws IOException {
        File file = cacheFile(url, form);
        return file != null && file.isFile() ? Files.readString(file.toPath()) : null;
    }

    /** Stores a body, then drops the oldest entries while the directory exceeds the max size. */
    public static void writeCache(String url, Map<String, String> form, String body) throws IOException {
        File file = cacheFile(url, form);
        if (file == null) return;
        cacheDir.mkdirs();
        Files.writeString(file.toPath(), body);
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = Arrays.stream(files).mapToLong(File::length).sum();
        for (int i = 0; i < files.length - 1 && total > cacheMaxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static File cacheFile(String url, Map<String, String> form) {
        if (cacheDir == null) return null;
        StringBuilder key = new StringBuilder(url);
        form.forEach((k, v) -> {
            if (!excludeKeys.contains(k)) key.append('&').append(k).append('=').append(v);
        });
        return new File(cacheDir, ByteString.encodeUtf8(key.toString()).md5().hex());
    }
}
