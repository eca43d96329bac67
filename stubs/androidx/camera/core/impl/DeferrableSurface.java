// Stand-in for androidx.camera.core.impl.DeferrableSurface: a camera output surface that its
// subclass provides later (f(), provideSurface), with its size and image format. The base has no
// surface of its own.
package androidx.camera.core.impl;

import android.util.Size;

public class DeferrableSurface {
    /** The surface was closed before it could be used. */
    public static final class SurfaceClosedException extends Exception {
        private final DeferrableSurface surface;

        public SurfaceClosedException(String message, DeferrableSurface surface) {
            super(message);
            this.surface = surface;
        }

        public DeferrableSurface getDeferrableSurface() {
            return surface;
        }
    }

    public static final Size SIZE_UNDEFINED = new Size(0, 0);

    /** The class of the use case or stream that owns this surface (its container class), set by it. */
    public Class<?> h;
    /** The shipped build's lock of the surface's state, and the completer of its termination (d). */
    public final Object a_5 = new Object();
    public Object d;
    private final int format;
    private final Size size;
    private boolean closed;

    public DeferrableSurface() {
        this(0, SIZE_UNDEFINED);
    }

    public DeferrableSurface(int format, Size size) {
        this.format = format;
        this.size = size;
    }

    /** provideSurface: the future of the surface, made by the subclass. */
    public Object f() {
        throw new UnsupportedOperationException(getClass().getName() + " provides no surface");
    }

    public int getPrescribedStreamFormat() {
        return format;
    }

    public Size getPrescribedSize() {
        return size;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
