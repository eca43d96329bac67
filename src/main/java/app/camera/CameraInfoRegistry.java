package app.camera;

import android.content.Context;

/**
 * The camera information the app can read for the given context; a Creator makes one.
 */
public interface CameraInfoRegistry {

    interface Creator {
        CameraInfoRegistry create(Context context);
    }
}
