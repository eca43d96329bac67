package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

import java.util.List;

import app.config.ConfigProvider;
import app.time.Clock;

import co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory;

/**
 * Builds a new GetWeeklyChallengeUseCase on every get().
 */
public final class GetWeeklyChallengeUseCase_Factory implements pd0.d_2<GetWeeklyChallengeUseCase> {
    public final je0.a_2<ConfigProvider<List<WeeklyChallengeConfigJson>>> configProvider;
    public final je0.a_2<ChallengeModelFactory> challengeModelFactoryProvider;
    public final je0.a_2<Clock> clockProvider;

    public GetWeeklyChallengeUseCase_Factory(je0.a_2<ConfigProvider<List<WeeklyChallengeConfigJson>>> configProvider, je0.a_2<ChallengeModelFactory> challengeModelFactoryProvider, je0.a_2<Clock> clockProvider) {
        this.configProvider = configProvider;
        this.challengeModelFactoryProvider = challengeModelFactoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public GetWeeklyChallengeUseCase get() {
        return new GetWeeklyChallengeUseCase(configProvider.get(), challengeModelFactoryProvider.get(), clockProvider.get());
    }
}
