/*
 * Supplies the camera creator for CameraProvider. It passes the context, thread config and camera
 * selector straight into a new CameraImpl, with no checks or exception wrapping of its own.
 */
package app.camera3;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;

import app.camera.CameraProvider;
import app.camera.CameraThreadConfig;
import app.callbacks3.CameraImpl;

public final class CameraFactory implements CameraProvider.Creator {
    @Override
    public final CameraImpl create(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelection) throws InitializationException {
        return new CameraImpl(context, cameraThreadConfig, cameraSelection);
    }
}
