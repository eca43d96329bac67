package app.ui.shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: decoding an image at a reduced size, and the brightness filter the skill track
 * start screen darkens its background with.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Adds value to each of the red, green and blue channels: -100 darkens, 0 leaves the colours
     * as they are.
     */
    public static ColorFilter brightnessFilter(float value) {
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, value,
                0, 1, 0, 0, value,
                0, 0, 1, 0, value,
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(matrix);
    }

    /** The same brightness filter, as the animated background steps it from -100 back to 0. */
    public static ColorFilter createColorFilter(float value) {
        return brightnessFilter(value);
    }

    /**
     * Decodes the image at imageUrl (a content, file or resource uri, or a plain file path),
     * keeping one pixel in sampleSize along each side.
     */
    public static Bitmap loadBitmap(Context context, String imageUrl, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Uri uri = Uri.parse(imageUrl);
        InputStream stream = uri.getScheme() == null
                ? new FileInputStream(imageUrl)
                : context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("Cannot open " + imageUrl);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + imageUrl);
            }
            return bitmap;
        } finally {
            stream.close();
        }
    }
}
