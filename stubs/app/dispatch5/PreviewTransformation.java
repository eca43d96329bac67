// Stand-in for CameraX's PreviewTransformation (its view package renamed into the app's by the
// shipped build): the crop, rotations, resolution and lens of the frames a preview shows.
package app.dispatch5;

import android.graphics.Rect;
import android.util.Size;

public final class PreviewTransformation {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public Size resolution;
    public boolean isFrontCamera;
}
