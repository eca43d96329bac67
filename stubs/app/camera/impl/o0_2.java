// Stand-in for a shipped-build (obfuscated) CameraX ImageCapture (its package renamed into the app's):
// H its defaults, l_2 the take-picture callback (a gets the image, b the failure), j_2.c_2 the listener
// told of a range (i_2: a and b). No camera is driven.
package app.camera.impl;

import androidx.camera.core.ImageCaptureException;

public class o0_2 {
    public static final h_2 H = new h_2();

    public static final class h_2 {
    }

    public abstract static class l_2 {
        public abstract void a(s0_2 image);

        public abstract void b(ImageCaptureException exception);
    }

    public static final class i_2 {
        public final int a;
        public final int b;

        public i_2(int a, int b) {
            this.a = a;
            this.b = b;
        }
    }

    public static final class j_2 {
        public interface c_2 {
            void h(i_2 range);
        }
    }
}
