// Stand-in for a shipped-build (obfuscated) CameraX image processor: a processes a request (a_2,
// whose b is where the result goes) into an image; no processing is available, so it fails.
package b0;

import androidx.camera.core.ImageCaptureException;
import app.camera.impl.s0_2;

public class d_2 {
    public s0_2 a(a_2 request) throws ImageCaptureException {
        throw new ImageCaptureException(0, "No image processor.", null);
    }

    public static class a_2 {
        public final e_2 result;

        public a_2(e_2 result) {
            this.result = result;
        }

        public e_2 b() {
            return result;
        }
    }
}
