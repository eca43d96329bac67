package sensors;

/**
 * A module of the activity component, handed to DoubleCheck.lazy by app.injection.ActivityComponentImpl (sensorModule).
 */
public final class SensorModule implements dagger.internal.Provider {
    /** No binding of this module is known to the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("SensorModule has no binding yet");
    }
}

