// Stand-in for CameraX's ImageCapture use case as its take-picture path sees it: the capture
// listeners, the optional processing pipeline and processor, the base and default configs, its
// surface and format, and process(), which sends the built requests to the camera. This build has
// no camera, so process() gives a failed future and nothing is ever captured.
package app.camera.impl;

import androidx.camera.core.impl.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.camera.SurfaceWrapper;
import app.futureutils.ResultFuture;
import app.listenable.CaptureFuture;

public class AppConstants {
    /** The device quirks this use case checks. */
    public static final Object QUIRKS = new Object();

    /** The use case's defaults holder; reading CONSTANT loads it before a capture's results are mapped. */
    public static final class Constant {
    }

    public static final Constant CONSTANT = new Constant();

    /** The rotation and JPEG quality one picture is taken with. */
    public static final class CaptureSettings {
        public final int rotationDegrees;
        public final int jpegQuality;

        public CaptureSettings(int rotationDegrees, int jpegQuality) {
            this.rotationDegrees = rotationDegrees;
            this.jpegQuality = jpegQuality;
        }
    }

    /** Listeners with the executor each is called on. */
    public static final class Listeners {
        public final List<Object[]> entries = new CopyOnWriteArrayList<>();

        public void add(Object listener, Executor executor) {
            entries.add(new Object[]{listener, executor});
        }
    }

    /** The session config's parts that capture requests copy. */
    public static final class SettingsHolder {
        public final List<Object> cameraCaptureCallbacks = new ArrayList<>();
    }

    public final Listeners listeners = new Listeners();
    public final SettingsHolder settingsHolder = new SettingsHolder();
    public final Executor executor;
    public final d_2 baseConfig = new d_2.a_2().d();
    public final SurfaceWrapper surface = new SurfaceWrapper();
    public CapturePipeline pipeline;
    public Object captureProcessor;
    public int maxCaptureStages = 1;
    public Object defaultConfig;
    private final int format;

    public AppConstants(Executor executor, int format) {
        this.executor = executor;
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    /** The bundle set on the use case, else the given default; none is set in this build. */
    public Object getCaptureBundle(Object defaultBundle) {
        return defaultBundle;
    }

    /** Rebuilds the session config; there is no camera session to update. */
    public void updateSessionConfig() {
    }

    public CaptureFuture process(List<?> captureConfigs) {
        return new ResultFuture.Failed<>(new IllegalStateException("No camera to take the picture with"));
    }
}
