package app.camera;

import android.util.Size;
import android.view.Surface;

public abstract class OutputConfig {
    /**
     * Gets the {@link Surface} used.
     *
     * @return a {@link Surface}
     */
    public abstract Surface getSurface();

    /**
     * Gets the image size of the {@link Surface} provided.
     *
     * @return a {@link Size}
     */
    public abstract Size getSize();

    /**
     * Gets the image format of the {@link Surface} provided.
     *
     * @return an {@code int}
     */
    public abstract int getImageFormat();

}
