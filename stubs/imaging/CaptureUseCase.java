// Stand-in for CameraX's ImageCapture internals: RequestQueue.Listener is the callback of its
// pending take-picture request queue. The project's code only implements it; this build has no
// camera.
package imaging;

public class CaptureUseCase {
    public static class RequestQueue {
        public interface Listener {
        }
    }
}
