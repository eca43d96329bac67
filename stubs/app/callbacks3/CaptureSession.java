// Stand-in for CameraX's CaptureSession (camera2 capture session wrapper): its lock, the completer
// of its pending release, its state, the surfaces it outputs to (and the platform surface each one
// resolved to), its own state callback, event callbacks and opener; buildConfig makes one output's
// configuration. Only the members the project's code uses are here; this build has no camera.
package app.callbacks3;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.q_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureSession {
    public enum State {
        UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    public final Object sessionLock = new Object();
    /** The completer of the release future; at most one is pending. */
    public Object releaseCompleter;
    public State state = State.UNINITIALIZED;
    public final Map<DeferrableSurface, Surface> surfaceMap = new HashMap<>();
    public List<DeferrableSurface> deferrableSurfaces = new ArrayList<>();
    public SessionStateCallback sessionCallback;
    public t.c_2 captureOptions;
    public CaptureSessionOpener opener;

    /** The output configuration of one session output: its resolved surface, on the physical camera if one is named. */
    public static w.b_2 buildConfig(q_2.e_2 output, Map<DeferrableSurface, Surface> surfaceMap, String physicalCameraId) {
        Surface surface = surfaceMap.get(output.d());
        if (surface == null) {
            throw new IllegalStateException("Surface in OutputConfig not found in configuredSurfaceMap.");
        }
        w.b_2 config = new w.b_2(surface);
        config.a.physicalCameraId = physicalCameraId;
        return config;
    }
}
