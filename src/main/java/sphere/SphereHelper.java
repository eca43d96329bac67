package sphere;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sphere letter screen's (GarvoLixFragment) helper for its page and floating button link.
 */
public final class SphereHelper {
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * @return the floating button deeplink with its URL escapes decoded; null stays null and a
     * link that can't be decoded comes back as given
     */
    public String decodeDeeplink(String deeplink) {
        if (deeplink == null) return null;
        try {
            return URLDecoder.decode(deeplink, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return deeplink;
        }
    }

    /**
     * @return the page's title (its title tag's text, empty when it has none) and the page to load
     */
    public Pair<String, String> injectLink(String html) {
        Matcher matcher = TITLE.matcher(html);
        String title = matcher.find() ? matcher.group(1).trim() : "";
        return new Pair<>(title, html);
    }
}
