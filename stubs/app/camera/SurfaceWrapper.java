// Stand-in for the DeferrableSurface an ImageCapture use case captures into (CameraX's
// ImmediateSurface around its image reader). This build has no camera.
package app.camera;

import androidx.camera.core.impl.DeferrableSurface;

public class SurfaceWrapper extends DeferrableSurface {
}
