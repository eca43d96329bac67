package app.deeplink;

/**
 * A stateless provider that app.injection.ActivityComponentImpl takes from InstanceHolder.INSTANCE.
 */
public final class DatabaseHelperFactory implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("DatabaseHelperFactory has no binding yet");
    }

    public static final class InstanceHolder {
        public static final DatabaseHelperFactory INSTANCE = new DatabaseHelperFactory();
    }
}

