// Stand-in for CameraX's capture request controller: PendingRequest is a capture request waiting to
// be sent to the camera. This build has no camera, so submitting one sends nothing.
package app.camera.impl;

public class CaptureController {
    public static class PendingRequest {
        public void submit() {
        }
    }
}
