package deeplink;

import java.net.URISyntaxException;

/** Reads a link into its parts (scheme, host, path segments, query parameters). */
public final class DeepLinkParser {

    private DeepLinkParser() {
    }

    public static DeepLinkParams parse(String link) throws URISyntaxException {
        return new DeepLinkParams(link);
    }
}
