// Stand-in for CameraX's CaptureSessionRepository (the capture sessions open on a camera device,
// told when the device closes). The project's code only hands it on; this build has no camera.
package app.callbacks3;

public class CaptureSessionRegistry {
}
