package app.photos;

import android.net.Uri;

import java.io.File;

/**
 * Turns a photo address without a scheme into a full one: a protocol-relative "//host/path" gets
 * https, and a bare path is a local file (as BitmapLoader reads a scheme-less address).
 */
public final class PhotoUrls {
    private PhotoUrls() {
    }

    public static String toFullUrl(String url) {
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return Uri.fromFile(new File(url)).toString();
    }
}
