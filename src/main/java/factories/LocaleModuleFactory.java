package factories;

/**
 * A module of the activity component, handed to DoubleCheck.lazy by app.injection.ActivityComponentImpl (localeModule).
 */
public final class LocaleModuleFactory implements dagger.internal.Provider {
    /** No binding of this module is known to the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("LocaleModuleFactory has no binding yet");
    }
}

