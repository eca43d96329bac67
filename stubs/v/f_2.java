// Stand-in for a shipped-build (obfuscated) CameraX camera2 class: the compat view of an open
// capture session that CaptureSessionInterface hands out. The app's code only names the type; this
// build has no camera.
package v;

public final class f_2 {
}
