package co.sylavik.shared.mvp.main.today.config.model;

import com.google.common.base.Preconditions;

import co.sylavik.shared.data.Validatable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.j0_2;

import todayplan.TodayPlanConfigModel;
import todayplan.TodayPlanConfig;

import java.util.List;

public class TodayPlanConfigJson implements Validatable {
    public int maxNumberOfJourneyCardsPerLevel;

    public int maxNumberOfCustomCardsPerLevel;
    public int maxNumberOfChampionCardsPerLevel;
    public boolean showDefaultReadingMinutesTimeOnJourneyCards;
    public String championSectionTitleInProgress;
    public String championSectionTitleCompleted;
    public List<TodayPlanCustomCardJson> customCards;
    public List<TodayPlanCustomCardJson> championCards;

    /**
     * A null list becomes an empty ImmutableList before it is passed to j0_2.v, so the model never
     * receives a null for either list.
     */
    public TodayPlanConfigModel toDomainModel() {
        return new TodayPlanConfigModel(
                maxNumberOfJourneyCardsPerLevel,
                maxNumberOfCustomCardsPerLevel,
                maxNumberOfChampionCardsPerLevel,
                showDefaultReadingMinutesTimeOnJourneyCards,
                championSectionTitleInProgress,
                championSectionTitleCompleted,
                customCards == null ? j0_2.v(ImmutableList.of()) : j0_2.v(customCards),
                championCards == null ? j0_2.v(ImmutableList.of()) : j0_2.v(championCards));
    }

    @Override
    public void validate() throws RuntimeException {
        // Validate max
        Preconditions.checkArgument(maxNumberOfJourneyCardsPerLevel > 0);

        // Validate customCards
        if (customCards != null) {
            // The list must hold at least the limit: a limit of 3 with 2 cards throws
            // IllegalArgumentException, while a limit of 0 with an empty list passes; a null list
            // skips the check entirely.
            Preconditions.checkArgument(
                    maxNumberOfCustomCardsPerLevel <= customCards.size(),
                    "customCards list should contain at least " + maxNumberOfCustomCardsPerLevel + " items");
            for (TodayPlanCustomCardJson customCard : customCards) {
                customCard.validate();
            }
        }

        // Validate championCards
        if (championCards != null) {
            Preconditions.checkArgument(
                    maxNumberOfChampionCardsPerLevel <= championCards.size(),
                    "championCards list should contain at least "
                            + maxNumberOfChampionCardsPerLevel
                            + " items");

            // The titles are required only when at least one champion card exists, so a null or
            // empty list allows null titles.
            if (!championCards.isEmpty()) {
                // Validate titles
                Preconditions.checkNotNull(championSectionTitleInProgress, "championSectionTitleInProgress needs to be defined");
                Preconditions.checkNotNull(championSectionTitleCompleted, "championSectionTitleCompleted needs to be defined");
            }

            for (TodayPlanCustomCardJson championCard : championCards) {
                championCard.validate();
            }
        }
    }
}
