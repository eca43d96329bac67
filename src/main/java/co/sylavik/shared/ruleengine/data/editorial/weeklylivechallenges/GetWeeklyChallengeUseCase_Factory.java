/*
 * Supplies GetWeeklyChallengeUseCase to Dagger, holding javax.inject providers for the config
 * provider, the challenge model factory and the clock.
 */
package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

import java.util.List;

import app.config.ConfigProvider;
import app.time.Clock;

import co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory;

/**
 * Builds a new GetWeeklyChallengeUseCase on every get().
 */
public final class GetWeeklyChallengeUseCase_Factory implements dagger.internal.Provider<GetWeeklyChallengeUseCase> {
    public final javax.inject.Provider<ConfigProvider<List<WeeklyChallengeConfigJson>>> configProvider;
    public final javax.inject.Provider<ChallengeModelFactory> challengeModelFactoryProvider;
    public final javax.inject.Provider<Clock> clockProvider;

    public GetWeeklyChallengeUseCase_Factory(javax.inject.Provider<ConfigProvider<List<WeeklyChallengeConfigJson>>> configProvider, javax.inject.Provider<ChallengeModelFactory> challengeModelFactoryProvider, javax.inject.Provider<Clock> clockProvider) {
        this.configProvider = configProvider;
        this.challengeModelFactoryProvider = challengeModelFactoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public GetWeeklyChallengeUseCase get() {
        // Asks each provider for its value on every call, so any scoping of the use case or its
        // dependencies comes from those providers, not from this factory.
        return new GetWeeklyChallengeUseCase(configProvider.get(), challengeModelFactoryProvider.get(), clockProvider.get());
    }
}
