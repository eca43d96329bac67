package app.callbacks3;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;

import app.futures.AsyncResult;

import java.util.List;

/**
 * A camera capture session that is opened with a session config and takes
 * capture requests.
 */
public interface CaptureSession2 {

    void cancelCaptures();

    void close();

    List<CaptureConfig> getCaptureConfigs();

    SessionConfig getSessionConfig();

    void setSessionConfig(SessionConfig sessionConfig);

    /**
     * The returned future is untyped. Callers can only wait on it.
     */
    AsyncResult release();

    void submitCaptures(List<CaptureConfig> captureConfigs);

    /**
     * The returned future carries no value. Only its completion or failure matters to callers.
     */
    AsyncResult<Void> openSession(
            SessionConfig sessionConfig,
            CameraDevice cameraDevice,
            CaptureSessionOpener captureSessionOpener);

}
