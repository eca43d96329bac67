// Stand-in for CameraX camera2's Camera2ImplConfig under its shipped (obfuscated) name: a config
// over the given options; D gives the option key under which a camera2 CaptureRequest key is set.
package t;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.f_2;

public final class a_2 implements f_2 {
    private final f_2 config;

    public a_2(f_2 config) {
        this.config = config;
    }

    public static <T> f_2.a_2<T> D(CaptureRequest.Key<T> key) {
        return new f_2.a_2<>("camera2.captureRequest.option." + key.getName(), Object.class);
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
