package co.sylavik.shared.data.enums;

/**
 * How a video is shot; synced content without a known value is UNKNOWN.
 */
public enum VideoOrientation {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN
}
