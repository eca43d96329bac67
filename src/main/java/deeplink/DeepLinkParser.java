package deeplink;

import java.net.URISyntaxException;

/** Reads a link into its parts (scheme, host, path segments, query parameters). */
public final class DeepLinkParser {

    private DeepLinkParser() {
    }

    public static DeepLinkParams parse(String link) throws URISyntaxException {
        return new DeepLinkParams(link);
    }

    /** The parts of a link the app builds itself (a configured base URL); a malformed one throws. */
    public static DeepLinkParams create(String link) {
        try {
            return parse(link);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Malformed link: " + link, e);
        }
    }
}
