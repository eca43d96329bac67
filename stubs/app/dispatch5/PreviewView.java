// Stand-in for CameraX's PreviewView (its view package renamed into the app's by the shipped
// build; the camera device is not rebuilt): the transformation of the frames shown, the view they
// are drawn into, whether the display's rotation is applied, and the surface provider it hands the
// camera.
package app.dispatch5;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public final PreviewTransformation previewTransformation = new PreviewTransformation();
    public PreviewViewImplementation implementation;
    public boolean useDisplayRotation = true;
    /** The display rotation applied to the frames, in degrees; 0 while the display's is not used. */
    public int appliedDisplayRotation;

    public PreviewView(Context context) {
        super(context);
    }

    /** Reads the display's rotation again, when the preview follows it. */
    public void updateDisplayRotation() {
        appliedDisplayRotation = useDisplayRotation && getDisplay() != null
                ? getDisplay().getRotation() * 90 : 0;
    }

    /** Draws the frames again with the current transformation. */
    public void redrawPreview() {
        if (implementation != null) {
            implementation.redrawPreview();
        }
    }

    /** Whether the camera's frames are being shown. */
    public enum StreamState {
        IDLE,
        STREAMING
    }

    /** What the camera asks for surfaces; it belongs to its preview (owner). */
    public static final class SurfaceProviderImpl {
        public final PreviewView owner;

        public SurfaceProviderImpl(PreviewView owner) {
            this.owner = owner;
        }
    }
}
