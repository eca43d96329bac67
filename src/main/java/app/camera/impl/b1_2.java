package app.camera.impl;

/**
 * The camera preview, as far as the app uses it: its surface provider (d_2), asked for a surface
 * for each {@link q1_2} request.
 */
public final class b1_2 {
    private b1_2() {
    }

    public interface d_2 {
        void a(q1_2 request);
    }
}
