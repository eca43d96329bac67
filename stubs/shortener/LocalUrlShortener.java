// Stand-in for the outside URL-shortening service that share links go through (UrlShortenerClient).
// No such service can be reached here: this one keeps, for as long as the app runs, a short code for
// each long link it is given (the same link keeps its short link) and resolves a short link back.
package shortener;

import java.util.HashMap;
import java.util.Map;

import app.task.Task2;

public final class LocalUrlShortener implements UrlShortenerClient {
    static final String BASE_URL = "https://s.example/";

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();

    @Override
    public synchronized Task2<String> shorten(String longUrl) {
        if (longUrl == null || longUrl.isEmpty()) {
            return Task2.forError(new IllegalArgumentException("No link to shorten"));
        }
        String code = codes.get(longUrl);
        if (code == null) {
            code = Integer.toString(links.size() + 1, 36);
            codes.put(longUrl, code);
            links.put(code, longUrl);
        }
        return Task2.forResult(BASE_URL + code);
    }

    /** The long link a short link stands for; null for a link this shortener did not make. */
    public synchronized String resolve(String shortUrl) {
        return shortUrl != null && shortUrl.startsWith(BASE_URL) ? links.get(shortUrl.substring(BASE_URL.length())) : null;
    }
}
