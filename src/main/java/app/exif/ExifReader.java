package app.exif;

import android.media.ExifInterface;

import java.io.IOException;

/** Reads the EXIF tags of a photo file (e.g. its "Orientation"). */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
