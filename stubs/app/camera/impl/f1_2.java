// Stand-in for a shipped-build (obfuscated) CameraX surface processor: l is its lock, m whether it is
// released; n the image reader (d clears its listener, close), o the surface, s the listener that a
// tells of the release. Nothing is drawn.
package app.camera.impl;

import android.view.Surface;

public class f1_2 {
    public final Object l = new Object();
    public boolean m;
    public Reader n = new Reader();
    public Surface o;
    public Listener s = new Listener();

    public static class Reader implements AutoCloseable {
        public boolean closed;

        public void d() {
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    public static class Listener {
        public void a() {
        }
    }
}
