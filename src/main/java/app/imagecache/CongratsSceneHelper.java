package app.imagecache;

import android.os.Parcelable;

import com.squareup.picasso.Picasso;

/**
 * What the congrat scenes share: the provider the application installs at start, and the image
 * loader built from it, which is dropped whenever the provider changes and built again on use.
 */
public final class CongratsSceneHelper {
    public static ImageLoaderProvider imageLoaderProvider;
    public static Picasso imageLoader;
    /** Whether the bottom navigation's tab views have cached their unselected colour below. */
    public static boolean initialized;
    /** The unselected colour of the bottom navigation's tab icons and titles. */
    public static int retryCount;

    private CongratsSceneHelper() {
    }

    /** A congrat scene or screen as a Parcelable, for a Bundle or an Intent extra. */
    public static Parcelable toParcelable(Object scene) {
        return new SceneParcel(scene);
    }

    /** The scene or screen that toParcelable wrapped. */
    public static Object toScene(Parcelable parcelable) {
        return ((SceneParcel) parcelable).getValue();
    }
}
