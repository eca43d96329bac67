// Stand-in for CameraX's CameraDeviceCompat (the camera device a capture session is created on),
// under the name the project's code uses: surface is its implementation, whose attach creates the
// capture session from a session configuration. This build has no camera, so attach fails as on
// a disconnected camera.
package surfaces;

import android.hardware.camera2.CameraAccessException;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import sessionconfig.OutputHolder;

public class SurfaceListener {
    public final Impl surface = new Impl();

    public static class Impl {
        public void attach(OutputHolder sessionConfiguration) throws CameraAccessExceptionCompat {
            throw new CameraAccessExceptionCompat(CameraAccessException.CAMERA_DISCONNECTED, "No camera to create a capture session on");
        }
    }
}
