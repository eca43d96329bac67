package app.imagecache;

import android.content.Context;

/**
 * Hands the image loader's context to the congrat scenes; the application installs it in
 * CongratsSceneHelper at start.
 */
public final class ImageLoaderProvider {
    public final Context context;

    public ImageLoaderProvider(Context context) {
        this.context = context;
    }
}
