/*
 * Per-challenge settings from configuration, turned into a ChallengeInfo model. validate checks
 * required fields and, as a side effect, sets a null daysSelectionEnabled to false. toModel
 * unboxes daysSelectionEnabled and commitToChallengeScreenEnabled with no default, so it needs
 * validate to have run or those flags to be set. It fills defaults for the other optional flags
 * and numbers, re-checks ritualResourceName and the days-selection fields, passes lists through
 * j0_2.v and converts the optional share config.
 */
package co.sylavik.shared.feature.challenge.regular.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import com.google.common.collect.j0_2;

import challengemodel.ChallengeInfo;
import challengemodel.ChallengeInfoImpl;
import challengemodel.ChallengeShareStep;

import java.util.Collections;
import java.util.List;

public class ChallengeInfoJson implements Validatable {

    /**
     * Required by validate; toModel passes it on as is, even when null.
     */
    public List<String> defaultTimes;
    public String timeInfo;
    public String locationInfo;
    public List<String> defaultLocations;
    public List<String> recommendedDays;
    public String daysInfo;
    public String whyInfo;

    /**
     * Must be non-empty; both validate and toModel enforce this.
     */
    public String ritualResourceName;

    /**
     * A null value is read as false by toModel.
     */
    public Boolean disableContentNotification;

    // Screens
    public Boolean commitToChallengeScreenEnabled;
    /**
     * Optional screen flags; toModel reads null as false.
     */
    public Boolean locationScreenEnabled;
    public Boolean summaryScreenEnabled;
    public Boolean contractScreenEnabled;
    /**
     * validate replaces null with false; when true, recommendedDays and minDaysToSelect become
     * required.
     */
    public Boolean daysSelectionEnabled;
    /**
     * toModel defaults it to 1; it must be positive when days selection is on.
     */
    public Integer minDaysToSelect;

    // Auto Unlock
    public Boolean autoUnlock;
    /**
     * toModel defaults it to 1 when null.
     */
    public Integer autoUnlockDelay;

    // Auto Accept
    public Boolean autoAccept;

    public String hiddenHabitPlaceHolderBackground;
    /**
     * Optional; converted to a ChallengeShareStep only when present.
     */
    public ChallengeShareStepConfigJson shareConfig;
    /** The challenge's title, read by LorviTroPresenterImpl.findGoalTitle; optional. */
    public String title;

    /**
     * Leaves every field null; the public fields are filled directly.
     */
    public ChallengeInfoJson() {
    }

    /**
     * Sets every field except locationScreenEnabled, summaryScreenEnabled, contractScreenEnabled
     * and title, which stay null and so become false, false, false and null in toModel.
     */
    public static ChallengeInfoJson newInstance(List<String> defaultTimes,
                                                String timeInfo,
                                                String locationInfo,
                                                List<String> defaultLocations,
                                                List<String> recommendedDays,
                                                String daysInfo,
                                                String whyInfo,
                                                String ritualResourceName,
                                                Boolean commitToChallengeScreenEnabled,
                                                Boolean daysSelectionEnabled,
                                                Integer minDaysToSelect,
                                                Boolean autoUnlock,
                                                Integer autoUnlockDelay,
                                                Boolean autoAccept,
                                                String hiddenHabitPlaceHolderBackground,
                                                Boolean disableContentNotification,
                                                ChallengeShareStepConfigJson shareConfig) {
        ChallengeInfoJson challengeInfoJson = new ChallengeInfoJson();
        challengeInfoJson.defaultTimes = defaultTimes;
        challengeInfoJson.timeInfo = timeInfo;
        challengeInfoJson.locationInfo = locationInfo;
        challengeInfoJson.defaultLocations = defaultLocations;
        challengeInfoJson.recommendedDays = recommendedDays;
        challengeInfoJson.daysInfo = daysInfo;
        challengeInfoJson.whyInfo = whyInfo;
        challengeInfoJson.ritualResourceName = ritualResourceName;
        challengeInfoJson.commitToChallengeScreenEnabled = commitToChallengeScreenEnabled;
        challengeInfoJson.daysSelectionEnabled = daysSelectionEnabled;
        challengeInfoJson.minDaysToSelect = minDaysToSelect;
        challengeInfoJson.autoUnlock = autoUnlock;
        challengeInfoJson.autoUnlockDelay = autoUnlockDelay;
        challengeInfoJson.autoAccept = autoAccept;
        challengeInfoJson.hiddenHabitPlaceHolderBackground = hiddenHabitPlaceHolderBackground;
        challengeInfoJson.disableContentNotification = disableContentNotification;
        challengeInfoJson.shareConfig = shareConfig;
        return challengeInfoJson;
    }

    /**
     * Builds the model for the given id without calling validate.
     */
    public ChallengeInfo toModel(final String challengeId) {
        // Unboxing a null here throws NullPointerException; validate prevents this by defaulting
        // the flag to false.
        boolean daysSelectionEnabled = this.daysSelectionEnabled;
        // Missing numbers default to 1, e.g. null autoUnlockDelay gives 1, while 3 stays 3.
        int autoUnlockDelay = this.autoUnlockDelay == null ? 1 : this.autoUnlockDelay;
        int minDaysToSelect = this.minDaysToSelect == null ? 1 : this.minDaysToSelect;
        // This flag has no default, so a null throws NullPointerException here; validate rejects
        // that case earlier.
        boolean commitToChallengeScreenEnabled = this.commitToChallengeScreenEnabled;
        // Optional flags fall back to false when absent.
        boolean locationScreenEnabled = this.locationScreenEnabled != null ? this.locationScreenEnabled : false;
        boolean summaryScreenEnabled = this.summaryScreenEnabled != null ? this.summaryScreenEnabled : false;
        boolean contractScreenEnabled = this.contractScreenEnabled != null ? this.contractScreenEnabled : false;
        boolean autoUnlock = this.autoUnlock != null ? this.autoUnlock : false;
        boolean autoAccept = this.autoAccept != null ? this.autoAccept : false;
        boolean disableContentNotification = this.disableContentNotification != null ? this.disableContentNotification : false;

        ChallengeShareStep shareStep = null;
        if (shareConfig != null) {
            shareStep = shareConfig.toModel();
        }

        List<String> defaultTimes = this.defaultTimes;
        String timeInfo = this.timeInfo;
        String locationInfo = this.locationInfo;
        List<String> defaultLocations = this.defaultLocations;
        // recommendedDays and daysInfo default to empty values; with days selection on, an empty
        // daysInfo then fails requireNotEmpty below.
        List<String> recommendedDays = this.recommendedDays == null ? Collections.emptyList() : this.recommendedDays;
        String daysInfo = this.daysInfo == null ? "" : this.daysInfo;
        String whyInfo = this.whyInfo;
        String ritualResourceName = this.ritualResourceName;
        // Checked again because toModel may run on an object that was never validated.
        Preconditions.requireNotEmpty("ritualResourceName==null or empty string", ritualResourceName);
        if (daysSelectionEnabled) {
            Preconditions.checkNotNull(recommendedDays, "recommendedDays==null");
        }
        if (daysSelectionEnabled) {
            // Since minDaysToSelect defaults to 1, this fails only for a configured value of 0 or
            // less, e.g. 0 fails and 2 passes.
            Preconditions.require(minDaysToSelect > 0, "minDaysToSelect must be provided in case daysSelectionEnabled == true");
            Preconditions.requireNotEmpty("daysInfo must be provided in case daysSelectionEnabled == true", daysInfo);
        }
        // title is passed through unchecked and may be null.
        return new ChallengeInfoImpl(challengeId, j0_2.v(defaultTimes), timeInfo,
                locationInfo, j0_2.v(defaultLocations), j0_2.v(recommendedDays), daysSelectionEnabled,
                daysInfo, whyInfo, ritualResourceName, commitToChallengeScreenEnabled, locationScreenEnabled,
                summaryScreenEnabled, contractScreenEnabled, minDaysToSelect,
                autoUnlock, autoUnlockDelay, autoAccept, hiddenHabitPlaceHolderBackground, disableContentNotification, shareStep, title);
    }

    /**
     * Idempotent: after the first call daysSelectionEnabled is non-null, so later calls change
     * nothing.
     */
    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.defaultTimes, "defaultTimes==null");
        Preconditions.checkNotNull(this.timeInfo, "timeInfo==null");
        Preconditions.checkNotNull(this.whyInfo, "whyInfo==null");
        Preconditions.requireNotEmpty("ritualResourceName==null or empty string", ritualResourceName);
        Preconditions.checkNotNull(this.commitToChallengeScreenEnabled, "commitToChallengeScreenEnabled==null");
        // Normalises a missing flag to false so toModel can unbox it; this is the only state
        // validate changes.
        if (this.daysSelectionEnabled == null) {
            this.daysSelectionEnabled = false;
        }
        // daysInfo is not checked here; only toModel enforces it when days selection is on.
        if (this.daysSelectionEnabled) {
            Preconditions.checkNotNull(this.recommendedDays, "recommendedDays==null");
            Preconditions.checkNotNull(this.minDaysToSelect, "minDaysToSelect==null");
        }
    }
}
