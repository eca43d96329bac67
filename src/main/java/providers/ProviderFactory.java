package providers;

/**
 * A stateless provider that app.injection.ActivityComponentImpl (applicationComponent) takes from InstanceHolder.INSTANCE.
 */
public final class ProviderFactory implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("ProviderFactory has no binding yet");
    }

    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}

