/*
 * A Dagger factory whose get creates a new TriggerNameRegex on every call. A single provider
 * instance is kept in SingletonHolder.
 */
package app.congrat;

import dagger.internal.Factory;

public final class TriggerNameRegexProvider implements Factory {
    public static final class SingletonHolder {
        public static final TriggerNameRegexProvider instance = new TriggerNameRegexProvider();
    }

    @Override
    public final Object get() {
        return new TriggerNameRegex();
    }
}
