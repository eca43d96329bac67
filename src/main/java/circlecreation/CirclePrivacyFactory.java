package circlecreation;

/**
 * A stateless provider that app.injection.ActivityComponentImpl (circlePrivacyFactory) takes from InstanceHolder.INSTANCE.
 */
public final class CirclePrivacyFactory implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        // The circle form's helper the eligibility checker holds (as torsabex.TorsaBexHelperProvider gives it).
        return new torsabex.BackupRestoreUseCase();
    }

    public static final class InstanceHolder {
        public static final CirclePrivacyFactory INSTANCE = new CirclePrivacyFactory();
    }
}

