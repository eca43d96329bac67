package app.callbacks3;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.camera.CameraInfoRegistry;

/**
 * The camera2 camera information registry: the context's CameraManager, which the cameras'
 * information is read from.
 */
public final class CameraInfoImpl implements CameraInfoRegistry {
    public final CameraManager cameraManager;

    public CameraInfoImpl(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }
}
