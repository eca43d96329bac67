package requests;

import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.f_2;

import java.util.List;

/**
 * Turns a capture config into the request a capture session's sink takes: its surfaces, options
 * and template.
 */
public final class CaptureRequestMapper {
    private CaptureRequestMapper() {
    }

    public static final class Request {
        public final List<Object> surfaces;
        public final f_2 options;
        public final int template;

        public Request(List<Object> surfaces, f_2 options, int template) {
            this.surfaces = surfaces;
            this.options = options;
            this.template = template;
        }
    }

    public static Request toRequest(d_2 captureConfig) {
        return new Request(captureConfig.a, captureConfig.b, captureConfig.c);
    }
}
