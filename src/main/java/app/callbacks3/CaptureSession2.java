package app.callbacks3;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.q_2;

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

    q_2 getSessionConfig();

    void setSessionConfig(q_2 sessionConfig);

    /**
     * The returned future is untyped. Callers can only wait on it.
     */
    AsyncResult release();

    void submitCaptures(List<CaptureConfig> captureConfigs);

    /**
     * The returned future carries no value. Only its completion or failure matters to callers.
     */
    AsyncResult<Void> openSession(
            q_2 sessionConfig,
            CameraDevice cameraDevice,
            CaptureSessionOpener captureSessionOpener);

}
