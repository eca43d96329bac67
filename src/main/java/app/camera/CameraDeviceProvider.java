package app.camera;

import android.content.Context;

import androidx.camera.core.InitializationException;

import java.util.Set;

/**
 * The per-camera surface information of the cameras the app can open; a Creator makes one for the
 * given context, camera manager and set of available camera ids.
 */
public interface CameraDeviceProvider {

    interface Creator {
        CameraDeviceProvider create(Context context, Object cameraManager, Set availableCameraIds)
                throws InitializationException;
    }
}
