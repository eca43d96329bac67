// Stand-in for CameraX's Camera2CapturePipeline: Pipeline is one still capture's settings; ResultListener waits for a 3A capture result and
// holds the completer of that wait. Only the members the project's code uses are here; this build
// has no camera.
package app.callbacks3;

public class CapturePipeline {
    /**
     * One still-capture pipeline: the camera control the requests go to, the session's template
     * (3 when recording), whether the device is a legacy one, and the AE-mode override.
     */
    public static class Pipeline {
        public final CameraController cameraController;
        public final int template;
        public final boolean legacyDevice;
        public final workaround.AeSettings aeSettings;

        public Pipeline(CameraController cameraController, int template, boolean legacyDevice,
                        workaround.AeSettings aeSettings) {
            this.cameraController = cameraController;
            this.template = template;
            this.legacyDevice = legacyDevice;
            this.aeSettings = aeSettings;
        }
    }

    public static class ResultListener {
        public Object completer;
    }
}
