// Stand-in for a shipped-build (obfuscated) CameraX take-picture request: b is its callback.
package b0;

import app.camera.impl.o0_2;

public class j_2 {
    public final o0_2.l_2 callback;

    public j_2(o0_2.l_2 callback) {
        this.callback = callback;
    }

    public o0_2.l_2 b() {
        return callback;
    }
}
