/*
 * Static helpers for query strings. They append one parameter to a URL, split a URL at its first
 * question mark, and turn the text after that mark into named parameters.
 */
package util;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.ImmutablePair;

import app.query.NamedQueryParam;
import app.query.QueryParam;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class UrlUtils {

    public static String appendQueryParam(String url, String key, String value, boolean encode) {
        if (b2_2.v0(value)) {
            return url;
        }
        try {
            // Only the value is encoded, using UTF-8 form encoding in which a space becomes a
            // plus; the key is appended as given.
            if (encode) {
                value = URLEncoder.encode(value, "UTF-8");
            }

            // These two checks pick the separator: a?x=1 gains &k=v, a plain a gains ?k=v, and a
            // URL ending in a? gains only k=v.
            if (!url.contains("?")) {
                url += "?";
            }

            if (!url.endsWith("?")) {
                url += "&";
            }

            return url + key + "=" + value;

        } catch (UnsupportedEncodingException e) {
            // Encoding is the first step inside the try, so the url has not been modified yet when
            // it is returned here.
            Ln.e("UrlEncodingUtils", "Unsupported encoding");
            return url;
        }

    }

    public static ImmutablePair<String, String> splitQuery(String query) {
        final String[] split = query.split("\\?");
        // String.split drops trailing empty parts, so both a and a? produce fewer than two parts
        // and the method returns null.
        if (split.length < 2) {
            return null;
        }
        String path = split[0];
        // Takes everything after the first question mark, so p?x=1?y=2 gives the path p and the
        // parameter text x=1?y=2.
        String urlParamsString = query.substring(path.length() + 1);
        return new ImmutablePair<>(path, urlParamsString);
    }

    public static ArrayList<QueryParam> parseQueryParams(String deeplink, String urlParamsString) throws URISyntaxException {
        final String[] params = urlParamsString.split("&");
        final ArrayList<QueryParam> urlParams = new ArrayList<>();
        for (final String param : params) {
            final String[] p = param.split("=");
            // Only a param made up entirely of equals signs splits into zero parts. An empty
            // param, as in a&&b, yields one part and is added with a null value.
            if (p.length == 0) {
                throw new URISyntaxException(deeplink, "Cannot extract parameter name");
            }
            if (p.length == 1) {
                // x= also splits into one part, so it is stored under the name x= with a null
                // value.
                urlParams.add(new NamedQueryParam(param, null));
            } else {
                final String name = p[0];
                // The value keeps everything after the first equals sign, so t=a=b gives the name
                // t and the value a=b; values are not decoded.
                final String value = param.substring(name.length() + 1);
                urlParams.add(new NamedQueryParam(name, value));
            }
        }
        return urlParams;
    }
}
