/*
 * Immutable value holding today-plan configuration. It stores per-level limits for journey, custom
 * and champion cards, a flag for default reading minutes on journey cards, two champion section
 * titles and two card lists. Every getter returns its field unchanged. The constructor rejects
 * null card lists but accepts null titles. equals, hashCode and toString cover all eight fields in
 * declaration order.
 */
package todayplan;

import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

import com.google.common.collect.j0_2;

public final class TodayPlanConfigModel extends TodayPlanConfig {
    public final int maxNumberOfJourneyCardsPerLevel;
    public final int maxNumberOfCustomCardsPerLevel;
    public final int maxNumberOfChampionCardsPerLevel;
    public final boolean showDefaultReadingMinutesTimeOnJourneyCards;
    /**
     * Either title may be null; equals then requires null on the other side, and hashCode uses 0
     * for it.
     */
    public final String championSectionTitleInProgress;
    public final String championSectionTitleCompleted;
    public final j0_2<TodayPlanCustomCardJson> customCards;
    public final j0_2<TodayPlanCustomCardJson> championCards;

    public TodayPlanConfigModel(int maxNumberOfJourneyCardsPerLevel, int maxNumberOfCustomCardsPerLevel,
                                int maxNumberOfChampionCardsPerLevel, boolean showDefaultReadingMinutesTimeOnJourneyCards,
                                String championSectionTitleInProgress, String championSectionTitleCompleted,
                                j0_2<TodayPlanCustomCardJson> customCards,
                                j0_2<TodayPlanCustomCardJson> championCards) {
        this.maxNumberOfJourneyCardsPerLevel = maxNumberOfJourneyCardsPerLevel;
        this.maxNumberOfCustomCardsPerLevel = maxNumberOfCustomCardsPerLevel;
        this.maxNumberOfChampionCardsPerLevel = maxNumberOfChampionCardsPerLevel;
        this.showDefaultReadingMinutesTimeOnJourneyCards = showDefaultReadingMinutesTimeOnJourneyCards;
        this.championSectionTitleInProgress = championSectionTitleInProgress;
        this.championSectionTitleCompleted = championSectionTitleCompleted;
        // The card lists are checked here so that equals and hashCode can call methods on them
        // without null tests.
        if (customCards == null) {
            throw new NullPointerException("Null customCards");
        }
        this.customCards = customCards;
        if (championCards == null) {
            throw new NullPointerException("Null championCards");
        }
        this.championCards = championCards;
    }

    /**
     * Getter names differ from the field names, and equals reads the other object only through
     * these getters.
     */
    @Override
    public final j0_2<TodayPlanCustomCardJson> getChampionCards() {
        return championCards;
    }

    @Override
    public final String getChampionSectionTitleCompleted() {
        return championSectionTitleCompleted;
    }

    @Override
    public final String getChampionSectionTitleInProgress() {
        return championSectionTitleInProgress;
    }

    @Override
    public final j0_2<TodayPlanCustomCardJson> getCustomCards() {
        return customCards;
    }

    @Override
    public final int getMaxChampionCardsPerLevel() {
        return maxNumberOfChampionCardsPerLevel;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TodayPlanConfig and compares through its getters, so another
        // implementation holding the same values compares equal.
        if (o instanceof TodayPlanConfig) {
            TodayPlanConfig that = (TodayPlanConfig) o;
            // Fields are compared in declaration order, stopping at the first difference.
            // Primitives use ==, titles a null-aware equals, and card lists their own equals.
            return maxNumberOfJourneyCardsPerLevel == that.getMaxJourneyCardsPerLevel()
                    && maxNumberOfCustomCardsPerLevel == that.getMaxCustomCardsPerLevel()
                    && maxNumberOfChampionCardsPerLevel == that.getMaxChampionCardsPerLevel()
                    && showDefaultReadingMinutesTimeOnJourneyCards == that.isShowDefaultReadingMinutes()
                    && (championSectionTitleInProgress == null
                            ? that.getChampionSectionTitleInProgress() == null
                            : championSectionTitleInProgress.equals(that.getChampionSectionTitleInProgress()))
                    && (championSectionTitleCompleted == null
                            ? that.getChampionSectionTitleCompleted() == null
                            : championSectionTitleCompleted.equals(that.getChampionSectionTitleCompleted()))
                    && customCards.equals(that.getCustomCards())
                    && championCards.equals(that.getChampionCards());
        }
        // Null and any object that is not a TodayPlanConfig end here, since instanceof is false
        // for null.
        return false;
    }

    @Override
    public final int getMaxCustomCardsPerLevel() {
        return maxNumberOfCustomCardsPerLevel;
    }

    @Override
    public final int getMaxJourneyCardsPerLevel() {
        return maxNumberOfJourneyCardsPerLevel;
    }

    @Override
    public final boolean isShowDefaultReadingMinutes() {
        return showDefaultReadingMinutesTimeOnJourneyCards;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into a running value, which is then multiplied by 1000003, and int
        // overflow wraps silently. The seed 0xf4243 is 1000003 itself, so a journey limit of 2
        // starts the chain at 1000003 ^ 2 = 1000001. The flag contributes 1231 for true and 1237
        // for false, the same values Boolean.hashCode uses.
        int hash = ((((maxNumberOfJourneyCardsPerLevel ^ 0xf4243) * 1000003 ^ maxNumberOfCustomCardsPerLevel) * 1000003
                ^ maxNumberOfChampionCardsPerLevel) * 1000003
                ^ (showDefaultReadingMinutesTimeOnJourneyCards ? 1231 : 1237)) * 1000003;
        // A null title contributes 0, matching how equals treats null.
        hash = (hash ^ (championSectionTitleInProgress == null ? 0 : championSectionTitleInProgress.hashCode())) * 1000003;
        return ((hash ^ (championSectionTitleCompleted != null ? championSectionTitleCompleted.hashCode() : 0)) * 1000003
                ^ customCards.hashCode()) * 1000003 ^ championCards.hashCode();
    }

    @Override
    public final String toString() {
        // Prints every field under its field name, and null titles print as null.
        return "TodayPlanConfigModel{maxNumberOfJourneyCardsPerLevel=" + maxNumberOfJourneyCardsPerLevel
                + ", maxNumberOfCustomCardsPerLevel=" + maxNumberOfCustomCardsPerLevel
                + ", maxNumberOfChampionCardsPerLevel=" + maxNumberOfChampionCardsPerLevel
                + ", showDefaultReadingMinutesTimeOnJourneyCards=" + showDefaultReadingMinutesTimeOnJourneyCards
                + ", championSectionTitleInProgress=" + championSectionTitleInProgress
                + ", championSectionTitleCompleted=" + championSectionTitleCompleted + ", customCards="
                + customCards + ", championCards=" + championCards + "}";
    }
}
