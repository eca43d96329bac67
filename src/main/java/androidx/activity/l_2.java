package androidx.activity;

import java.util.concurrent.Future;

/**
 * The project's shrunk lambda class l_2 (not the activity library): each kind runs a piece of its
 * caller's code. 13: once the surfaces' result future is done, the combined fetch of the surfaces
 * is cancelled (SurfaceListProvider). Kinds of other callers are not written here yet.
 */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((Future<?>) target).cancel(true);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
