package app.time;

/**
 * Provider of the app's one AppDateTime; Default.instance is the shared provider.
 */
public final class DateTimeHolder implements dagger.internal.Provider<AppDateTime> {
    @Override
    public AppDateTime get() {
        return AppDateTime.getInstance();
    }

    public static final class Default {
        public static final DateTimeHolder instance = new DateTimeHolder();
    }
}
