package common;

import android.net.Uri;

/**
 * Uri helpers: the string form a picked image's Uri is kept and passed on in.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** The Uri's full string form, or null for no Uri. */
    public static String toUriString(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
