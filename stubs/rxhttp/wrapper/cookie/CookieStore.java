// Stand-in for RxHttp's CookieStore (not the real library): an okhttp3.CookieJar that keeps
// cookies in memory and in a plain-text file, one "origin<TAB>Set-Cookie value" line each.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public CookieStore(File file) {
        this.file = file;
        try {
            for (String line : file.isFile() ? Files.readAllLines(file.toPath()) : List.<String>of()) {
                String[] parts = line.split("\t", 2);
                Cookie cookie = Cookie.parse(HttpUrl.get(parts[0]), parts[1]);
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<String> lines = new ArrayList<>();
        for (Cookie c : received) {
            cookies.removeIf(old -> old.name().equals(c.name()) && old.domain().equals(c.domain())
                    && old.path().equals(c.path()));
            cookies.add(c);
        }
        for (Cookie c : cookies) lines.add((c.secure() ? "https://" : "http://") + c.domain() + c.path() + "\t" + c);
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.matches(url) && c.expiresAt() > System.currentTimeMillis()) result.add(c);
        }
        return result;
    }
}
