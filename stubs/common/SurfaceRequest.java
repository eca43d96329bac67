// Stand-in for CameraX's SurfaceRequest (a renamed package of the shipped build): a camera's
// request for a surface of the given resolution, the future of the surface provided for it, and the transformation its frames need, which it
// hands to its listener.
package common;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.SettableFuture;

public final class SurfaceRequest {
    public final Size resolution;
    /** The surface the requester provides for this request, once it does. */
    public final SettableFuture<Surface> surfaceFuture = SettableFuture.create();

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** The request ended before a surface was provided for it. */
    public static final class CancelledException extends Exception {
        public CancelledException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** Hears each new transformation of the frames. */
    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }

    /** The crop, the rotation of the frames and the rotation of their target (-1 for none). */
    public static final class TransformationInfo {
        private final Rect cropRect;
        private final int rotationDegrees;
        private final int targetRotation;

        public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.targetRotation = targetRotation;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }

        public int getTargetRotation() {
            return targetRotation;
        }
    }
}
