package web;

import android.net.Uri;
import android.text.TextUtils;

import co.sylavik.app.ui.screen.ShareDeeplinks;
import co.sylavik.shared.config.share.model.ShareOption;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the share deeplink of a web page (share/{generic}?webViewUrl=...), with the title,
 * description and image its HTML declares (og: meta tags, else its title tag, else the fallback
 * title), as ShareOptionParser reads them back. Without a URL there is nothing to share.
 */
public final class ShareUriBuilder {
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    public final ShareContent content;

    public ShareUriBuilder(ShareContent content) {
        this.content = content;
    }

    public Optional<Uri> build() {
        if (TextUtils.isEmpty(content.url)) {
            return Optional.empty();
        }
        String html = content.html != null ? content.html : "";
        String title = meta(html, "og:title");
        if (TextUtils.isEmpty(title)) {
            Matcher matcher = TITLE.matcher(html);
            title = matcher.find() ? matcher.group(1).trim() : null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("webViewUrl", content.url);
        params.put("title", TextUtils.isEmpty(title) ? content.fallbackTitle : title);
        putIfPresent(params, "description", meta(html, "og:description"));
        putIfPresent(params, "image", meta(html, "og:image"));
        putIfPresent(params, "screenName", content.screenName);
        return Optional.of(ShareDeeplinks.buildShareUri(ShareOption.GENERIC.deeplinkValue(), null, params));
    }

    /** The content of the page's meta tag with that property, or null. */
    private static String meta(String html, String property) {
        Matcher matcher = Pattern.compile("<meta[^>]+property=[\"']" + Pattern.quote(property)
                + "[\"'][^>]*content=[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static void putIfPresent(Map<String, String> params, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(name, value);
        }
    }
}
