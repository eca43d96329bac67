// Stand-in for CameraX's flash workaround that reads the camera's quirks (whether auto-flash needs
// the AE precapture). The project's code only builds it; this build has no camera.
package app.camera.workaround;

import cameraimpl.Quirks;

public class FlashQuirk {
    public final Quirks quirks;

    public FlashQuirk(Quirks quirks) {
        this.quirks = quirks;
    }
}
