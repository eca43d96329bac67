// Stand-in for CameraX camera2 interop's CaptureRequestOptions under its shipped (obfuscated) name:
// the config (y) its options are read from.
package z;

import androidx.camera.core.impl.f_2;

public class d_2 {
    public final f_2 y;

    public d_2(f_2 config) {
        this.y = config;
    }
}
