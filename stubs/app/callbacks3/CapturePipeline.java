// Stand-in for CameraX's Camera2CapturePipeline: ResultListener waits for a 3A capture result and
// holds the completer of that wait. Only the members the project's code uses are here; this build
// has no camera.
package app.callbacks3;

public class CapturePipeline {
    public static class ResultListener {
        public Object completer;
    }
}
