package imagecopy;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Copies an image from a content Uri into a file of its directory, scaled down and re-encoded as
 * its {@link CopySettings} say (MultiTaskCallable kind 1 does the copy).
 */
public final class ImageCopier {
    public final File directory;
    public final ContentResolver contentResolver;

    public ImageCopier(File directory, ContentResolver contentResolver) {
        this.directory = directory;
        this.contentResolver = contentResolver;
    }

    /** One copy: the source, the target file's name, the longest edge allowed and the encoding. */
    public static final class CopySettings {
        public final Uri uri;
        public final String fileName;
        public final int maxEdgePx;
        public final Bitmap.CompressFormat format;
        public final int quality;

        public CopySettings(Uri uri, String fileName, int maxEdgePx, Bitmap.CompressFormat format, int quality) {
            this.uri = uri;
            this.fileName = fileName;
            this.maxEdgePx = maxEdgePx;
            this.format = format;
            this.quality = quality;
        }
    }
}
