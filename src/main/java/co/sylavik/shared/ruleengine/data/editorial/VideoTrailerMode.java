package co.sylavik.shared.ruleengine.data.editorial;

/**
 * How video trailers in editorial and Today lists play.
 */
public enum VideoTrailerMode {
    AUTOPLAY;

    public static VideoTrailerMode defaultMode() {
        return AUTOPLAY;
    }
}
