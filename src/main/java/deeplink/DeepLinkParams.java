/*
 * Parses a link with java.net.URI into fields, lets callers read, replace and append query
 * parameters and path segments, and rebuilds a string from those fields. Parsing decodes segments
 * and parameters and build re-encodes them, so a round trip need not reproduce the input text
 * exactly. Only the mutating methods call clearCache; a direct write to a public field after
 * build() stays unseen until one of them runs.
 */
package deeplink;

import app.query.NamedQueryParam;
import app.query.QueryParam;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A link split into scheme, host, path segments and query parameters, which can be changed and
 * written back. The query and link strings are cached until a change clears them.
 */
public class DeepLinkParams implements app.results.Outcome<String> {

    public String scheme;
    public String host;
    public int port = -1;
    public ArrayList<String> pathSegments = new ArrayList<>();
    public ArrayList<QueryParam> queryParams = new ArrayList<>();
    public String fragment;
    /** The query and scheme-specific part as parsed, still encoded. */
    public String encodedQuery;
    public String encodedSchemeSpecificPart;
    public String cachedQuery;
    public String cachedUri;

    /** An empty link, to be filled with query parameters and built. */
    public DeepLinkParams() {
    }

    public DeepLinkParams(String link) throws URISyntaxException {
        URI uri = new URI(link);
        scheme = uri.getScheme();
        host = uri.getHost() != null ? uri.getHost() : uri.getAuthority();
        // -1 when the link names no port, which build() reads as no port.
        port = uri.getPort();
        fragment = uri.getRawFragment();
        encodedQuery = uri.getRawQuery();
        encodedSchemeSpecificPart = uri.getRawSchemeSpecificPart();
        String path = uri.getRawPath();
        if (path != null) {
            // Splitting "/a//b/" yields empty strings around the slashes; those are skipped, so
            // the list holds only a and b.
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    // URLDecoder turns + into a space; escaping + to %2B first keeps a literal
                    // plus, so "c++" stays "c++".
                    pathSegments.add(decode(segment.replace("+", "%2B")));
                }
            }
        }
        String query = uri.getRawQuery();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                // Only the first = splits, so "a=b=c" gives name a and value "b=c"; a pair with no
                // = gets an empty value, not null.
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                queryParams.add(new NamedQueryParam(decode(name), decode(value)));
            }
        }
    }

    /** The first value of the named parameter, or null. */
    public String getParam(String name) {
        // The field is public and may have been set to null.
        if (queryParams != null) {
            for (QueryParam param : queryParams) {
                if (param.getName().equals(name)) {
                    return param.getValue();
                }
            }
        }
        return null;
    }

    public String get(String name) {
        return getParam(name);
    }

    public String getQueryParameter(String name) {
        return getParam(name);
    }

    /** Replaces every value of the named parameter with one value. */
    public DeepLinkParams setParam(String name, String value) {
        if (queryParams != null) {
            // Removing through the iterator lets the list shrink while it is walked; removing
            // inside a for-each would throw ConcurrentModificationException.
            for (Iterator<QueryParam> iter = queryParams.iterator(); iter.hasNext(); ) {
                if (iter.next().getName().equals(name)) {
                    iter.remove();
                }
            }
        }
        // The new value is appended after the remaining parameters, so the replaced name moves to
        // the end of the query.
        return addParam(name, value);
    }

    public DeepLinkParams addParam(String name, Object value) {
        if (queryParams == null) {
            queryParams = new ArrayList<>();
        }
        // A null value is stored as null, which query() writes as the bare name with no =, whereas
        // a parsed "flag" holds "" and is written back as "flag=".
        queryParams.add(new NamedQueryParam(name, value == null ? null : String.valueOf(value)));
        clearCache();
        return this;
    }

    public DeepLinkParams addQueryParameter(String name, String value) {
        return addParam(name, value);
    }

    public DeepLinkParams addQuery(String name, String value) {
        return addParam(name, value);
    }

    /** Adds the segments to the path, in order. */
    public DeepLinkParams appendPath(String... segments) {
        // Segments are stored unencoded; build() encodes each one, so a slash inside a segment
        // becomes %2F rather than a new path level.
        for (String segment : segments) {
            pathSegments.add(segment);
        }
        clearCache();
        return this;
    }

    public List<String> getPathSegments() {
        return pathSegments;
    }

    public List<QueryParam> getQueryParams() {
        // On a null field this returns a fresh list, so adding to it changes nothing here.
        return queryParams == null ? new ArrayList<>() : queryParams;
    }

    private void clearCache() {
        cachedQuery = null;
        cachedUri = null;
        // The raw parsed forms are dropped as well, since after a change they no longer match the
        // fields.
        encodedQuery = null;
        encodedSchemeSpecificPart = null;
    }

    private String query() {
        if (cachedQuery == null) {
            StringBuilder sb = new StringBuilder();
            for (QueryParam param : getQueryParams()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode(param.getName()));
                if (param.getValue() != null) {
                    sb.append('=').append(encode(param.getValue()));
                }
            }
            cachedQuery = sb.toString();
        }
        return cachedQuery;
    }

    /** The link written back from its parts. */
    public String build() {
        if (cachedUri == null) {
            StringBuilder sb = new StringBuilder();
            if (scheme != null) {
                sb.append(scheme).append("://");
            }
            if (host != null) {
                sb.append(host);
            }
            if (port != -1) {
                sb.append(':').append(port);
            }
            for (String segment : pathSegments) {
                // URLEncoder writes a space as + and a literal plus as %2B, so this replace only
                // turns spaces into %20; "my file" becomes my%20file.
                sb.append('/').append(encode(segment).replace("+", "%20"));
            }
            String query = query();
            // With no parameters no ? is added, so the link ends at its path.
            if (!query.isEmpty()) {
                sb.append('?').append(query);
            }
            if (fragment != null) {
                // The fragment is kept raw from parsing and appended without re-encoding.
                sb.append('#').append(fragment);
            }
            cachedUri = sb.toString();
        }
        return cachedUri;
    }

    public String toUrlString() {
        return build();
    }

    /** The link built (as the pay page's load hands it to its view). */
    @Override
    public String getValue() {
        return build();
    }

    @Override
    public String toString() {
        return build();
    }

    private static String decode(String text) {
        try {
            // A malformed escape such as "%zz" makes URLDecoder throw IllegalArgumentException;
            // the text is then kept undecoded instead of failing the whole parse.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
