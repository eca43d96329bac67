package app.callbacks3;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.n_2;

/**
 * Sets a config's camera2 request options (those that stand for a CaptureRequest key) on a
 * request builder.
 */
public final class CaptureRequestConfigurator {
    private CaptureRequestConfigurator() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void applyOptions(CaptureRequest.Builder builder, f_2 config) {
        n_2 bundle = n_2.D(config instanceof z.d_2 ? ((z.d_2) config).y : config);
        for (f_2.a_2<?> option : bundle.e()) {
            Object token = option.c();
            if (token instanceof CaptureRequest.Key) {
                builder.set((CaptureRequest.Key) token, bundle.b(option));
            }
        }
    }
}
