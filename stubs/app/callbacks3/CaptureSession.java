// Stand-in for CameraX's CaptureSession (camera2 capture session wrapper): its lock and the
// completer of its pending release. Only the members the project's code uses are here; this build
// has no camera.
package app.callbacks3;

public class CaptureSession {
    public final Object sessionLock = new Object();
    /** The completer of the release future; at most one is pending. */
    public Object releaseCompleter;
}
