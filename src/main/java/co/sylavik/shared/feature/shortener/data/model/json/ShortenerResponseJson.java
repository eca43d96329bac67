package co.sylavik.shared.feature.shortener.data.model.json;

/**
 * The URL shortener's answer as the server sends it: the short link.
 */
public class ShortenerResponseJson {
    public String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
