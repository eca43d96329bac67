// Stand-in for CameraX's capture callback that completes an AE precapture request: holds the
// completer it was given. This build has no camera, so no capture ever completes it.
package app.callbacks3;

public class PrecaptureCallback {
    public final r3.b_2.a_2 completer;

    public PrecaptureCallback(r3.b_2.a_2 completer) {
        this.completer = completer;
    }
}
