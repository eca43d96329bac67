// Stand-in for a shipped-build (obfuscated) CameraX camera-state class: b_2 holds the device
// callback (a) that is told when the camera device closes.
package v;

import android.hardware.camera2.CameraDevice;

public class t_2 {
    public static class b_2 {
        public CameraDevice.StateCallback a;

        public b_2(CameraDevice.StateCallback callback) {
            this.a = callback;
        }
    }
}
