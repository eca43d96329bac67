package app.callbacks3;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;

import app.camera.CameraProvider;
import app.camera.CameraThreadConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The camera2 camera provider: the ids of the device's cameras, read from the CameraManager when
 * it is made and kept to those facing the way the selector asks (all when it is null).
 */
public final class CameraImpl implements CameraProvider {
    public final CameraThreadConfig threadConfig;
    public final CameraManager cameraManager;
    public final List<String> availableCameraIds;

    public CameraImpl(Context context, CameraThreadConfig threadConfig, CameraSelector cameraSelection)
            throws InitializationException {
        this.threadConfig = threadConfig;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        List<String> ids = new ArrayList<>();
        try {
            for (String id : cameraManager.getCameraIdList()) {
                if (cameraSelection != null) {
                    Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                    if (facing == null || facing != cameraSelection.getLensFacing()) {
                        continue;
                    }
                }
                ids.add(id);
            }
        } catch (CameraAccessException e) {
            throw new InitializationException(e);
        }
        this.availableCameraIds = Collections.unmodifiableList(ids);
    }
}
