package circlecreation;

/**
 * A stateless provider that app.injection.ActivityComponentImpl (circleImageFactory) takes from InstanceHolder.INSTANCE.
 */
public final class CircleImageFactory implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        // The circle form's state builder (as torsabex.TorsaBexStateProvider gives it).
        return new torsabex.TorsaBexStateFactory();
    }

    public static final class InstanceHolder {
        public static final CircleImageFactory INSTANCE = new CircleImageFactory();
    }
}

