package uriparse;

import app.query.QueryParam;

import deeplink.DeepLinkParams;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

import urimodel.ParsedUri;

/**
 * Reads a link with DeepLinkParams into a ParsedUri. A link that is not a valid URI throws
 * IllegalArgumentException, so the config validations that call it fail on a malformed link.
 */
public final class UriParser {

    private UriParser() {
    }

    public static ParsedUri parse(String link) {
        try {
            DeepLinkParams params = new DeepLinkParams(link);
            Map<String, String> queryParams = new LinkedHashMap<>();
            for (QueryParam param : params.getQueryParams()) {
                queryParams.putIfAbsent(param.getName(), param.getValue());
            }
            String path = new URI(link).getPath();
            return new ParsedUri(params.scheme, params.host, path, params.getPathSegments(), queryParams);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid link: " + link, e);
        }
    }
}
