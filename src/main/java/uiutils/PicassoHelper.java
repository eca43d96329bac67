package uiutils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import palette.ColorPalette;

/**
 * Picasso helpers for cards that take their colour from their image: transformation leaves the
 * loaded bitmap as it is and keeps its palette in paletteCache, where the image callback reads it
 * back by the bitmap (an entry goes when its bitmap is collected).
 */
public final class PicassoHelper {
    public static final Map<Bitmap, ColorPalette> paletteCache = Collections.synchronizedMap(new WeakHashMap<>());

    public static final Transformation transformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            paletteCache.put(source, new ColorPalette(source));
            return source;
        }

        @Override
        public String key() {
            return "palette";
        }
    };

    private PicassoHelper() {
    }
}
