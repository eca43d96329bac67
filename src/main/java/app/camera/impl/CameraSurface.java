/*
 * Defers to the owning SurfaceRequest for its Surface: f() hands back that request's surfaceFuture
 * itself, while the size given at construction goes to the DeferrableSurface superclass.
 */
package app.camera.impl;

import common.SurfaceRequest;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraSurface extends DeferrableSurface {
    public final SurfaceRequest owner;

    public CameraSurface(SurfaceRequest surfaceRequest, Size size) {
        super(34, size);
        this.owner = surfaceRequest;
    }

    @Override
    public final ListenableFuture<Surface> f() {
        return this.owner.surfaceFuture;
    }
}
