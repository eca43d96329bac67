package timing;

/**
 * A stateless provider that app.injection.ActivityComponentImpl (dateProviderFactory) takes from InstanceHolder.INSTANCE.
 */
public final class DateProviderFactory implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("DateProviderFactory has no binding yet");
    }

    public static final class InstanceHolder {
        public static final DateProviderFactory INSTANCE = new DateProviderFactory();
    }
}

