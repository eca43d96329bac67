package challengerelay;

/**
 * A stateless provider that app.injection.ActivityComponentImpl takes from InstanceHolder.INSTANCE.
 */
public final class ChallengeRelayModule implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("ChallengeRelayModule has no binding yet");
    }

    public static final class InstanceHolder {
        public static final ChallengeRelayModule INSTANCE = new ChallengeRelayModule();
    }
}

