package app.camera;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;

/**
 * The source of the cameras the app can open; a Creator makes one for the given context and
 * thread config, limited to the cameras the selector picks (all when it is null).
 */
public interface CameraProvider {

    interface Creator {
        CameraProvider create(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelection)
                throws InitializationException;
    }
}
