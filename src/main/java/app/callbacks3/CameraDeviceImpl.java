/*
 * Reads every given camera's characteristics once, in the constructor, into a map keyed by camera
 * id that is then made read-only. A single unreadable camera aborts the whole build with
 * CameraUnavailableException, so no half-filled provider is ever made.
 */
package app.callbacks3;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.CameraUnavailableException;

import app.camera.CameraDeviceProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The camera2 device provider: the characteristics of each available camera, read from the
 * CameraManager (the one given, else the context's) when it is made.
 */
public final class CameraDeviceImpl implements CameraDeviceProvider {
    public final CameraManager cameraManager;
    public final Map<String, CameraCharacteristics> characteristics;

    public CameraDeviceImpl(Context context, Object cameraManager, Set availableCameraIds)
            throws CameraUnavailableException {
        // cameraManager is typed Object: any value that is not a CameraManager, null included,
        // falls back to the context's camera service.
        this.cameraManager = cameraManager instanceof CameraManager
                ? (CameraManager) cameraManager
                : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Map<String, CameraCharacteristics> map = new HashMap<>();
        for (Object id : availableCameraIds) {
            try {
                map.put((String) id, this.cameraManager.getCameraCharacteristics((String) id));
            } catch (CameraAccessException e) {
                // CAMERA_ERROR wraps the access failure; the characteristics read before it are
                // dropped along with the local map.
                throw new CameraUnavailableException(CameraUnavailableException.CAMERA_ERROR, e);
            }
        }
        this.characteristics = Collections.unmodifiableMap(map);
    }
}
