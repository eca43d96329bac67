// Stand-in for CameraX camera2's OutputConfigurationCompat under its shipped (obfuscated) name: one
// output of a capture session; a is its state: a() the surface, b sets the stream use case.
package w;

import android.view.Surface;

public final class b_2 {
    public final Impl a;

    public b_2(Surface surface) {
        this.a = new Impl(surface);
    }

    public static final class Impl {
        public final Surface surface;
        public String physicalCameraId;
        public long streamUseCase = -1;

        Impl(Surface surface) {
            this.surface = surface;
        }

        /** getSurface */
        public Object a() {
            return surface;
        }

        /** setStreamUseCase */
        public void b(long streamUseCase) {
            this.streamUseCase = streamUseCase;
        }
    }
}
