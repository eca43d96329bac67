package app.release;

import android.content.Context;

import app.storage.BooleanPreference;

/**
 * Built from the context and a boolean preference (app.factories.ServiceFactory); no line of the
 * program calls a member of it yet.
 */
public final class ReleasePreferences {
    public final Context context;
    public final BooleanPreference preference;

    public ReleasePreferences(Context context, BooleanPreference preference) {
        this.context = context;
        this.preference = preference;
    }
}
