package app.media;

import android.net.Uri;

import java.io.File;

/**
 * The use case that copies a content Uri into the app's cache. The dispatchers that log its
 * outcome read only the settings of one copy (where it comes from and where it goes), so that is
 * all it holds yet.
 */
public final class CopyUriToCacheUseCase {

    /** One copy: the source Uri and the cache file it is written to. */
    public static final class CopySettings {
        public final Uri source;
        public final File destination;

        public CopySettings(Uri source, File destination) {
            this.source = source;
            this.destination = destination;
        }
    }
}
