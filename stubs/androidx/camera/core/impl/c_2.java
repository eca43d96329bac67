// Stand-in for CameraX's CameraConfig under its shipped (obfuscated) name: only what the project's
// code uses, j (getConfig, the config the camera's options are read from).
package androidx.camera.core.impl;

public interface c_2 {
    f_2 j();
}
