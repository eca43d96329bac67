// Stand-in for CameraX's ProcessingCaptureSession (a capture session driven by a session
// processor): its state, the processor's session config and the work that arrives before the
// session has started. Only the members the project's code uses are here; this build has no camera,
// so requests that reach it are dropped.
package app.callbacks3;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.q_2;

import java.util.List;

public class SessionInitializer {
    public enum State {
        UNINITIALIZED, SESSION_INITIALIZED, ON_CAPTURE_SESSION_STARTED, ON_CAPTURE_SESSION_ENDED, CLOSED
    }

    /** The camera extension's processor. */
    public interface SessionProcessor {
        void onSessionStarted();
    }

    public final CaptureSession captureSession;
    public final SessionProcessor sessionProcessor;
    public State state = State.UNINITIALIZED;
    /** The processor's own outputs. */
    public q_2 processorConfig;
    public SessionProcessorConfig sessionProcessorConfig;
    /** A session config set before the session started; replayed once it has. */
    public q_2 pendingSessionConfig;
    /** A capture asked for before the session started; replayed once it has. */
    public CaptureConfig pendingCaptureConfig;
    public q_2 sessionConfig;

    public SessionInitializer(CaptureSession captureSession, SessionProcessor sessionProcessor) {
        this.captureSession = captureSession;
        this.sessionProcessor = sessionProcessor;
    }

    public void setSessionConfig(q_2 config) {
        if (state == State.ON_CAPTURE_SESSION_STARTED) {
            sessionConfig = config;
            pendingSessionConfig = null;
        } else {
            pendingSessionConfig = config;
        }
    }

    public void issueCaptureRequests(List<CaptureConfig> captureConfigs) {
        if (state != State.ON_CAPTURE_SESSION_STARTED && !captureConfigs.isEmpty()) {
            pendingCaptureConfig = captureConfigs.get(captureConfigs.size() - 1);
        }
    }
}
