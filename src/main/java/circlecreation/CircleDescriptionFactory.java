package circlecreation;

/**
 * A stateless provider that app.injection.ActivityComponentImpl takes from InstanceHolder.INSTANCE.
 */
public final class CircleDescriptionFactory implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        // The circle builder the create-circle presenter is handed.
        return new torsabex.CircleFactory();
    }

    public static final class InstanceHolder {
        public static final CircleDescriptionFactory INSTANCE = new CircleDescriptionFactory();
    }
}

