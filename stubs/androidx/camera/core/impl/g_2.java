// Stand-in for CameraX's DeferrableSurfaces under its shipped (obfuscated) name: a takes every
// surface of the list into use, failing with the first one that is already closed.
package androidx.camera.core.impl;

import java.util.List;

public final class g_2 {
    private g_2() {
    }

    public static void a(List<?> surfaces) throws DeferrableSurface.SurfaceClosedException {
        for (Object item : surfaces) {
            DeferrableSurface surface = (DeferrableSurface) item;
            if (surface.isClosed()) {
                throw new DeferrableSurface.SurfaceClosedException("Cannot begin use on a closed surface.", surface);
            }
        }
    }
}
