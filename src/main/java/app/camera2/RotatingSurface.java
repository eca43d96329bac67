/*
 * A deferrable camera surface that returns the future of its stored completer and carries a
 * rotation in degrees, which DispatchingCallback.onResult keeps up to date.
 */
package app.camera2;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import app.flow.FlowBuilder;

public final class RotatingSurface extends DeferrableSurface {
    public FlowBuilder.FlowInput<Surface> surfaceCompleter;
    public int rotation;
    public static final int DEFAULT_INDEX = 0;

    /** provideSurface: the future of surfaceCompleter, which ActionDispatcher2 3 stores. */
    @Override
    public final FlowBuilder.FlowFuture<Surface> f() {
        return surfaceCompleter.future;
    }
}
