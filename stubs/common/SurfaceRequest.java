// Stand-in for CameraX's SurfaceRequest (a renamed package of the shipped build): a camera's
// request for a surface of the given resolution, and the transformation its frames need, which it
// hands to its listener.
package common;

import android.graphics.Rect;
import android.util.Size;

public final class SurfaceRequest {
    public final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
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
