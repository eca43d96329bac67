// Stand-in for CameraX's SessionProcessorSurface: a DeferrableSurface that a session processor
// (camera extension) supplies. Nothing more is used by the project's code; this build has no camera.
package cameraimpl;

import androidx.camera.core.impl.DeferrableSurface;

public class SessionProcessorSurface extends DeferrableSurface {
}
