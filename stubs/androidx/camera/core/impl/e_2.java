// Stand-in for CameraX's CaptureStage under its shipped (obfuscated) name: one stage of a capture
// bundle, its id and the capture config (a) its request adds.
package androidx.camera.core.impl;

public interface e_2 {
    int getId();

    d_2 a();
}
