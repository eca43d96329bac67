package app.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a skill level's page for its web view: prepareHtml opens the page its path names (a bundled
 * asset, a content URI or a downloaded file) and toHtml reads it as UTF-8 text, closing the stream.
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static InputStream prepareHtml(Context context, String path) throws IOException {
        return AppFileReader.openInputStream(context, path);
    }

    public static String toHtml(InputStream stream) throws IOException {
        return AppFileReader.toResult(stream);
    }
}
