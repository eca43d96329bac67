package remindersetup;

/**
 * A stateless provider that app.injection.ActivityComponentImpl takes from InstanceHolder.INSTANCE:
 * the golden triangle's reminder listener, app.dailycheck.NoOpLocalizationProvider (its two
 * callbacks only log).
 */
public final class ReminderListenerFactory implements dagger.internal.Provider {
    @Override
    public Object get() {
        return new app.dailycheck.NoOpLocalizationProvider();
    }

    public static final class InstanceHolder {
        public static final ReminderListenerFactory INSTANCE = new ReminderListenerFactory();
    }
}
