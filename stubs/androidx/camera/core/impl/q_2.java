// Stand-in for CameraX's SessionConfig under its shipped (obfuscated) name: the outputs of a capture
// session (field a, the OutputConfig entries), its state callbacks (c), repeating config (f), input (g); nested e_2 is SessionConfig.OutputConfig, whose d()
// is its surface. Only the members the project's code calls are here; this build has no camera.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class q_2 {
    /** The session's outputs. */
    public final List<e_2> a;
    /** The session's camera2 state callbacks. */
    public List<android.hardware.camera2.CameraCaptureSession.StateCallback> c = Collections.emptyList();
    /** The repeating capture config of the session. */
    public d_2 f = new d_2.a_2().d();
    /** The session's input configuration (for reprocessing), or null. */
    public android.hardware.camera2.params.InputConfiguration g;

    public q_2(List<e_2> outputConfigs) {
        this.a = Collections.unmodifiableList(new ArrayList<>(outputConfigs));
    }

    /** getSurfaces: the surface of every output, in order. */
    public List<DeferrableSurface> getSurfaces() {
        List<DeferrableSurface> surfaces = new ArrayList<>();
        for (e_2 output : a) {
            surfaces.add(output.d());
        }
        return surfaces;
    }

    /** SessionConfig.OutputConfig: one output of the session. */
    public static final class e_2 {
        private final DeferrableSurface surface;

        public e_2(DeferrableSurface surface) {
            this.surface = surface;
        }

        /** getSurface */
        public DeferrableSurface d() {
            return surface;
        }
    }
}
