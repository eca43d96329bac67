/*
 * Adapts an already existing Surface to DeferrableSurface and hands it back from f() as an already
 * completed async result. The one-argument constructor passes no size or format to the superclass.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import app.futures.AsyncResult;
import app.futures.util.FutureUtils;

public final class WrappedSurface extends DeferrableSurface {

    public final Surface surface;

    public WrappedSurface(Surface surface) {
        this.surface = surface;
    }

    public WrappedSurface(Surface surface, Size size, int imageFormat) {
        super(imageFormat, size);
        this.surface = surface;
    }

    @Override
    public final AsyncResult<Surface> f() {
        return FutureUtils.immediate(surface);
    }

}
