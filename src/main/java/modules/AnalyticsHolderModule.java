package modules;

/**
 * A module of the activity component, handed to DoubleCheck.lazy by app.injection.ActivityComponentImpl (analyticsHolder).
 */
public final class AnalyticsHolderModule implements dagger.internal.Provider {
    /** No binding of this module is known to the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("AnalyticsHolderModule has no binding yet");
    }
}

