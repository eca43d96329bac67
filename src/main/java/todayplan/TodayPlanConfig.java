package todayplan;

import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

import com.google.common.collect.j0_2;

/**
 * The today plan's settings from remote config: how many journey, custom and champion cards a
 * level shows, the champion section's titles, and the custom and champion cards themselves.
 * TodayPlanConfigModel holds the values.
 */
public abstract class TodayPlanConfig {
    public abstract int getMaxJourneyCardsPerLevel();

    public abstract int getMaxCustomCardsPerLevel();

    public abstract int getMaxChampionCardsPerLevel();

    public abstract boolean isShowDefaultReadingMinutes();

    public abstract String getChampionSectionTitleInProgress();

    public abstract String getChampionSectionTitleCompleted();

    public abstract j0_2<TodayPlanCustomCardJson> getCustomCards();

    public abstract j0_2<TodayPlanCustomCardJson> getChampionCards();
}
