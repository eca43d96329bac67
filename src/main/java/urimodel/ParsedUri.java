package urimodel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A link read into its parts: scheme, host, decoded path and path segments, and its query
 * parameters by name (the first value of a repeated name is kept). UriParser makes it.
 */
public final class ParsedUri {

    public final String scheme;
    public final String host;
    public final String path;
    public final List<String> pathSegments;
    public final Map<String, String> queryParams;

    public ParsedUri(String scheme, String host, String path, List<String> pathSegments,
                     Map<String, String> queryParams) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.pathSegments = Collections.unmodifiableList(pathSegments);
        this.queryParams = Collections.unmodifiableMap(new LinkedHashMap<>(queryParams));
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public boolean hasQueryParameter(String name) {
        return queryParams.containsKey(name);
    }
}
