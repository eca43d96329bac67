/*
 * Holds one challenge's configured setup in public final fields, all set by its single
 * constructor, and serves it through two views. As a ChallengeInfo it is keyed by challengeId and
 * gives the why text, ritual resource and title. As a ChallengeConfig, each step getter returns
 * one of its own fields unchanged. Whether a step is present follows a screen flag rather than
 * whether its list has entries, so flipping a flag changes which steps the challenge builds while
 * the lists stay as they are.
 */
package challengemodel;

import challengeconfig.ChallengeConfig;
import challengeconfig.PictureStep;
import com.google.common.collect.j0_2;

/**
 * A challenge's setup: default times and locations with their texts, recommended days, which
 * setup screens show, auto unlock and accept, the ritual resource, and the share step (may be
 * null). It is the challenge's step config (ChallengeConfig) too: the time step's times and text, the
 * location step, the days step with its minimum, and the contract step.
 */
public final class ChallengeInfoImpl extends ChallengeInfo implements ChallengeConfig {

    public final String challengeId;
    public final j0_2<String> defaultTimes;
    public final String timeInfo;
    public final String locationInfo;
    public final j0_2<String> defaultLocations;
    public final j0_2<String> recommendedDays;
    public final boolean daysSelectionEnabled;
    public final String daysInfo;
    public final String whyInfo;
    public final String ritualResourceName;
    public final boolean commitToChallengeScreenEnabled;
    public final boolean locationScreenEnabled;
    public final boolean summaryScreenEnabled;
    public final boolean contractScreenEnabled;
    public final int minDaysToSelect;
    public final boolean autoUnlock;
    public final int autoUnlockDelay;
    public final boolean autoAccept;
    public final String hiddenHabitPlaceHolderBackground;
    public final boolean disableContentNotification;
    public final ChallengeShareStep shareStep;
    public final String title;

    /**
     * All twenty-two arguments are stored as given, with no checks. Strings, lists and shareStep
     * may be null and pass through unchanged. Many neighbours share a type (timeInfo and
     * locationInfo, or the boolean flags), so swapping two of them still compiles and silently
     * mixes up texts or flags.
     */
    public ChallengeInfoImpl(String challengeId, j0_2<String> defaultTimes, String timeInfo, String locationInfo,
                             j0_2<String> defaultLocations, j0_2<String> recommendedDays, boolean daysSelectionEnabled,
                             String daysInfo, String whyInfo, String ritualResourceName,
                             boolean commitToChallengeScreenEnabled, boolean locationScreenEnabled,
                             boolean summaryScreenEnabled, boolean contractScreenEnabled, int minDaysToSelect,
                             boolean autoUnlock, int autoUnlockDelay, boolean autoAccept,
                             String hiddenHabitPlaceHolderBackground, boolean disableContentNotification,
                             ChallengeShareStep shareStep, String title) {
        this.challengeId = challengeId;
        this.defaultTimes = defaultTimes;
        this.timeInfo = timeInfo;
        this.locationInfo = locationInfo;
        this.defaultLocations = defaultLocations;
        this.recommendedDays = recommendedDays;
        this.daysSelectionEnabled = daysSelectionEnabled;
        this.daysInfo = daysInfo;
        this.whyInfo = whyInfo;
        this.ritualResourceName = ritualResourceName;
        this.commitToChallengeScreenEnabled = commitToChallengeScreenEnabled;
        this.locationScreenEnabled = locationScreenEnabled;
        this.summaryScreenEnabled = summaryScreenEnabled;
        this.contractScreenEnabled = contractScreenEnabled;
        this.minDaysToSelect = minDaysToSelect;
        this.autoUnlock = autoUnlock;
        this.autoUnlockDelay = autoUnlockDelay;
        this.autoAccept = autoAccept;
        this.hiddenHabitPlaceHolderBackground = hiddenHabitPlaceHolderBackground;
        this.disableContentNotification = disableContentNotification;
        this.shareStep = shareStep;
        this.title = title;
    }

    @Override
    public String getWhyDescription() {
        return whyInfo;
    }

    @Override
    public String getRitualResourceName() {
        return ritualResourceName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns challengeId as the item key, the value that a lookup of a challenge by its id
     * matches against.
     */
    @Override
    public String getKey() {
        return challengeId;
    }

    /**
     * The benefits list is backed by defaultTimes, and its title by timeInfo. Changing what
     * defaultTimes holds changes what the benefits step lists.
     */
    @Override
    public j0_2<String> getBenefits() {
        return defaultTimes;
    }

    @Override
    public String getBenefitsTitle() {
        return timeInfo;
    }

    /**
     * Whether the goals step shows follows locationScreenEnabled alone. getGoals returns
     * defaultLocations even when this is false, so a caller that skips this check still gets the
     * list.
     */
    @Override
    public boolean hasGoals() {
        return locationScreenEnabled;
    }

    @Override
    public j0_2<String> getGoals() {
        return defaultLocations;
    }

    @Override
    public String getGoalsTitle() {
        return locationInfo;
    }

    /**
     * The questions step is gated by daysSelectionEnabled. Its items are recommendedDays and its
     * title is daysInfo.
     */
    @Override
    public boolean hasQuestions() {
        return daysSelectionEnabled;
    }

    @Override
    public j0_2<String> getQuestions() {
        return recommendedDays;
    }

    @Override
    public String getQuestionsTitle() {
        return daysInfo;
    }

    /**
     * Returns minDaysToSelect as stored, with no bounds check: a configured 3 yields a limit of 3,
     * and zero or a negative value passes through unchanged.
     */
    @Override
    public int getQuestionsLimit() {
        return minDaysToSelect;
    }

    /** The info's share step is not a picture step, so the challenge has none. */
    @Override
    public PictureStep getPictureStep() {
        return null;
    }

    /**
     * The contract step follows contractScreenEnabled only; commitToChallengeScreenEnabled plays
     * no part in this answer.
     */
    @Override
    public boolean hasContract() {
        return contractScreenEnabled;
    }
}
