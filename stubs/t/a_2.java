// Stand-in for CameraX camera2's Camera2ImplConfig under its shipped (obfuscated) name: a config
// over the given options (also a z.d_2 over them); E, G and A are the session's event callbacks,
// physical camera id and stream use case options; D gives the option key under which a camera2 CaptureRequest key is set.
package t;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.f_2;

public final class a_2 extends z.d_2 implements f_2 {
    /** The camera event callbacks of the session. */
    public static final f_2.a_2<c_2> E = new f_2.a_2<>("camera2.cameraEvent.callback", c_2.class);
    /** The id of the physical camera the session's outputs go to. */
    public static final f_2.a_2<Object> G = new f_2.a_2<>("camera2.cameraCaptureSession.physicalCameraId", String.class);
    /** The stream use case of the session's outputs. */
    public static final f_2.a_2<Long> A = new f_2.a_2<>("camera2.cameraCaptureSession.streamUseCase", Long.class);

    private final f_2 config;

    public a_2(f_2 config) {
        super(config);
        this.config = config;
    }

    public static <T> f_2.a_2<T> D(CaptureRequest.Key<T> key) {
        return new f_2.a_2<>("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    @Override
    public boolean c(f_2.a_2<?> option) {
        return config.c(option);
    }

    @Override
    public <T> T b(f_2.a_2<T> option) {
        return config.b(option);
    }

    @Override
    public <T> T g(f_2.a_2<T> option, T defaultValue) {
        return config.g(option, defaultValue);
    }
}
