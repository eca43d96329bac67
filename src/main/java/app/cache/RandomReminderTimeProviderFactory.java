package app.cache;

import remindertime.RandomReminderTimeProvider;

/**
 * Supplies the rule engine's random reminder time source: every get() builds a new one.
 * InstanceHolder shares the one factory NamespaceProvider uses.
 */
public final class RandomReminderTimeProviderFactory implements dagger.internal.Provider<RandomReminderTimeProvider> {
    @Override
    public RandomReminderTimeProvider get() {
        return new RandomReminderTimeProvider();
    }

    public static final class InstanceHolder {
        public static final RandomReminderTimeProviderFactory INSTANCE = new RandomReminderTimeProviderFactory();
    }
}
