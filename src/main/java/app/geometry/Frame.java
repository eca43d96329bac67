package app.geometry;

import android.graphics.RectF;

/**
 * Geometry of the camera preview: BOUNDS is the normalized frame, (-1, -1) to (1, 1), that
 * transforms between camera and view coordinates are expressed against.
 */
public final class Frame {
    public static final RectF BOUNDS = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private Frame() {
    }
}
