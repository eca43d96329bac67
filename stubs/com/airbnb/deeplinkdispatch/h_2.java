// Stand-in for a shipped-build (obfuscated) name of DeepLinkDispatch's DeepLinkUri: a parsed deep
// link (scheme, host, path segments, query). f parses a link; an unparseable link or one without
// scheme and host gives null.
package com.airbnb.deeplinkdispatch;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class h_2 {
    public final String scheme;
    public final String host;
    public final List<String> pathSegments;
    public final String query;
    private final String url;

    private h_2(String url, URI uri) {
        this.url = url;
        this.scheme = uri.getScheme();
        this.host = uri.getHost();
        List<String> segments = new ArrayList<>();
        String path = uri.getRawPath();
        if (path != null) {
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        this.pathSegments = Collections.unmodifiableList(segments);
        this.query = uri.getRawQuery();
    }

    /** Parses url (the flag that callers pass changes nothing here). */
    public static h_2 f(String url, boolean flag) {
        if (url == null) {
            return null;
        }
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getHost() == null) {
                return null;
            }
            return new h_2(url, uri);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
