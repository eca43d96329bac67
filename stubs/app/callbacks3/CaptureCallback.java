// Stand-in for the error listener CameraX's ImageCapture hands its ProcessingImageReader (kind picks
// which one, for the given capture settings). This build has no camera, so no processing error
// reaches it.
package app.callbacks3;

public class CaptureCallback {
    public final Object settings;
    public final int kind;

    public CaptureCallback(Object settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }
}
