package app.camera.impl;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A camera's request for a surface of a size (b). The provider answers with a, giving the surface
 * and a listener of the result (d_2). No camera runs in this build, so the surface is handed back
 * unused at once and the listener hears that on the given executor. e_2 is a listener of results.
 */
public final class q1_2 {
    public static final int RESULT_SURFACE_NOT_USED = 2;

    public final Size b;

    public q1_2(Size resolution) {
        this.b = resolution;
    }

    public void a(final Surface surface, Executor executor, final Consumer<? super d_2> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.accept(new d_2(RESULT_SURFACE_NOT_USED, surface));
            }
        });
    }

    /** What became of a provided surface. */
    public static final class d_2 {
        public final int code;
        public final Surface surface;

        public d_2(int code, Surface surface) {
            this.code = code;
            this.surface = surface;
        }
    }

    public interface e_2 {
        void a(d_2 result);
    }
}
