// Stand-in for CameraX's Camera2SessionProcessorConfig (request processor): the capture session a
// session processor runs on and the processor's surfaces. This build has no camera.
package app.callbacks3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionProcessorConfig {
    public final CaptureSession captureSession;
    public final List<Object> surfaces;

    public SessionProcessorConfig(CaptureSession captureSession, List<?> surfaces) {
        this.captureSession = captureSession;
        this.surfaces = Collections.unmodifiableList(new ArrayList<Object>(surfaces));
    }
}
