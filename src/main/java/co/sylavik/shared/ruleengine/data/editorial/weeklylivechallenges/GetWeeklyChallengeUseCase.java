package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.config.ConfigProvider;
import app.time.Clock;

import co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory;

import livesession.SolneZo;

/**
 * Finds this week's live challenge for a week day name ("monday" ... "sunday") among the weekly
 * challenge configs: the first config whose feed id template carries that day.
 */
public final class GetWeeklyChallengeUseCase {
    public final ConfigProvider<List<WeeklyChallengeConfigJson>> configProvider;
    public final ChallengeModelFactory challengeModelFactory;
    public final Clock clock;

    public GetWeeklyChallengeUseCase(ConfigProvider<List<WeeklyChallengeConfigJson>> configProvider, ChallengeModelFactory challengeModelFactory, Clock clock) {
        this.configProvider = configProvider;
        this.challengeModelFactory = challengeModelFactory;
        this.clock = clock;
    }

    public Optional<SolneZo> execute(String dayOfWeek) {
        for (WeeklyChallengeConfigJson config : configProvider.getConfig().orElse(Collections.emptyList())) {
            String templateDay = new WeeklyChallengeFeedTemplate(config.getFeedIdTemplate()).getDayOfWeek();
            if (WeekDayNameMapper.matches(dayOfWeek, templateDay)) {
                // fromWeeklyConfig hands its first number on to the template as the Joda day of week.
                int jodaDayOfWeek = WeekDayNameMapper.WEEK_DAYS.indexOf(templateDay.toLowerCase()) + 1;
                return Optional.of(challengeModelFactory.fromWeeklyConfig(jodaDayOfWeek, clock.now().getWeekOfWeekyear(), config));
            }
        }
        return Optional.empty();
    }
}
