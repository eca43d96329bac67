/*
 * Dagger provider that builds a new ChallengeRitualConfigValidator on every get. SingletonHolder
 * keeps one shared instance of the factory itself.
 */
package app.alnotra.listeners;

public final class ChallengeRitualConfigValidatorFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new ChallengeRitualConfigValidator();
    }

    public static final class SingletonHolder {
        public static final ChallengeRitualConfigValidatorFactory INSTANCE = new ChallengeRitualConfigValidatorFactory();
    }
}
