package app.release;

import android.content.Context;

import audio.Releasable;

/**
 * Built from the context and a releasable player (app.factories.ServiceFactory); no line of the
 * program calls a member of it yet.
 */
public final class ReleaseRegistry {
    public final Context context;
    public final Releasable releasable;

    public ReleaseRegistry(Context context, Releasable releasable) {
        this.context = context;
        this.releasable = releasable;
    }
}
