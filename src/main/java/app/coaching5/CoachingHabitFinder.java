/*
 * Finds which daily coaching, if any, the user should see now or for a given type.
 * findCurrentHabit maps the current hour to a type through findFrameType, reads that type's week
 * position from WeekPositionStore, and looks the coaching up by weekday, week and type, with a
 * MORNING fallback. findHabitForType skips the hour mapping and uses today's weekday. Both return
 * empty for a missing coaching, or for a dismissed one when filterDismissed is set. They also
 * return empty unless contentFilter.isEmptyDirectory returns true for both assets, and both assert
 * a background thread.
 */
package app.coaching5;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.TimeFrame;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.util.RuntimeAssert;

import app.repository.CoachingStore;

import app.storage2.FileStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.joda.time.DateTime;

import app.time.Clock;

/**
 * Finds the Daily Coaching that should be destined by the user at a given time moment.
 */
public final class CoachingHabitFinder {
    public final WeekPositionStore weekPositionState;
    public final CoachingStore habitRepository;
    public final Clock clock;
    public final Feature features;
    public final FileStorage contentFilter;
    public final CoachingTimeFrames timeFrameProvider;
    /**
     * Type used for the fallback lookup when the hour's own type has no coaching for the day.
     */
    public static final DailyCoachingType defaultType = DailyCoachingType.MORNING;

    public CoachingHabitFinder(WeekPositionStore weekPositionState, CoachingStore habitRepository, Clock clock, Feature features, FileStorage contentFilter, CoachingTimeFrames timeFrameProvider) {
        this.weekPositionState = weekPositionState;
        this.habitRepository = habitRepository;
        this.clock = clock;
        this.features = features;
        this.contentFilter = contentFilter;
        this.timeFrameProvider = timeFrameProvider;
    }

    public final Optional<DailyCoaching> findHabitForType(DailyCoachingType type, boolean filterDismissed) {
        RuntimeAssert.assertInBackground();

        final DateTime now = clock.now();

        int week = weekPositionState.getCurrentWeekPosition(type);
        int dayOfWeek = now.getDayOfWeek();
        final DailyCoaching dailyCoaching = habitRepository.findByIdAndType(dayOfWeek, week, type);
        // A dismissed coaching is still returned when filterDismissed is false.
        if (dailyCoaching == null || (dailyCoaching.get(DailyCoaching.isDismissedProperty) && filterDismissed)) {
            return Optional.empty();
        }
        final String audioUriString = dailyCoaching.getAudioAsset();
        // Both assets must pass isEmptyDirectory; if either call returns false, the coaching is
        // not returned.
        if (contentFilter.isEmptyDirectory(audioUriString) && contentFilter.isEmptyDirectory(dailyCoaching.getContentAsset())) {
            return Optional.of(dailyCoaching);
        }
        return Optional.empty();
    }

    public final Optional<DailyCoaching> findCurrentHabit(boolean filterDismissed) {
        RuntimeAssert.assertInBackground();

        // Master switch read from this class's own Feature, while findFrameType reads the per-type
        // flags from the time frame provider's Feature.
        if (!features.evaluateFlag("daily_coaching")) {
            return Optional.empty();
        }

        final DateTime now = clock.now();
        int hour = now.getHourOfDay();

        final Optional<DailyCoachingType> dailyCoachingType = findFrameType(hour);

        if (!dailyCoachingType.isPresent()) return Optional.empty();

        DailyCoachingType type = dailyCoachingType.get();
        final int week = weekPositionState.getCurrentWeekPosition(type);

        // Takes the end hour of the first frame of this type that wraps past midnight. With the
        // default nightly frame 19 to 3, at 01:00 on a Tuesday the day comes from 22:00 Monday, so
        // Monday's coaching is found.
        int hoursToReport = 0;
        for (TimeFrame timeFrame : timeFrameProvider.getTimeFrames(type)) {
            if (timeFrame.getEndHour() < timeFrame.getStartHour()) {
                hoursToReport = timeFrame.getEndHour();
                break;
            }
        }

        int dayOfWeek = now.minusHours(hoursToReport).getDayOfWeek();
        DailyCoaching dailyCoaching = habitRepository.findByIdAndType(dayOfWeek, week, type);

        // The fallback uses the MORNING week position and the unshifted weekday, not the shifted
        // one computed above.
        if (dailyCoaching == null && type != defaultType) {
            final int defaultWeek = weekPositionState.getCurrentWeekPosition(defaultType);
            dailyCoaching = habitRepository.findByIdAndType(now.getDayOfWeek(), defaultWeek, defaultType);
        }

        if (dailyCoaching == null || (dailyCoaching.get(DailyCoaching.isDismissedProperty) && filterDismissed)) {
            return Optional.empty();
        }

        final String audioUriString = dailyCoaching.getAudioAsset();
        if (contentFilter.isEmptyDirectory(audioUriString) && contentFilter.isEmptyDirectory(dailyCoaching.getContentAsset())) {
            return Optional.of(dailyCoaching);
        }

        return Optional.empty();
    }

    /**
     * Puts the frames of each enabled type into one HashMap and returns the type of the first
     * frame that contains the hour. HashMap iteration does not follow insertion order.
     */
    private Optional<DailyCoachingType> findFrameType(int hour) {
        final Map<TimeFrame, DailyCoachingType> frameTypes = new HashMap<>();
        final Feature frameFeatures = timeFrameProvider.features;
        if (frameFeatures.evaluateFlag("focus_coaching")) {
            for (TimeFrame timeFrame : timeFrameProvider.getTimeFrames(DailyCoachingType.FOCUS)) {
                frameTypes.put(timeFrame, DailyCoachingType.FOCUS);
            }
        }
        if (frameFeatures.evaluateFlag("nightly_coaching")) {
            for (TimeFrame timeFrame : timeFrameProvider.getTimeFrames(DailyCoachingType.NIGHTLY)) {
                frameTypes.put(timeFrame, DailyCoachingType.NIGHTLY);
            }
        }
        if (frameFeatures.evaluateFlag("morning_coaching")) {
            // without focus and nightly coaching, morning covers the whole day
            if (frameTypes.isEmpty()) {
                return Optional.of(DailyCoachingType.MORNING);
            }
            for (TimeFrame timeFrame : timeFrameProvider.getTimeFrames(DailyCoachingType.MORNING)) {
                frameTypes.put(timeFrame, DailyCoachingType.MORNING);
            }
        }
        for (Map.Entry<TimeFrame, DailyCoachingType> entry : frameTypes.entrySet()) {
            if (entry.getKey().containsHour(hour)) {
                return Optional.of(entry.getValue());
            }
        }
        // An hour outside every collected frame falls back to MORNING, then HEALTHY, depending on
        // the flags. With only healthy_coaching on, the map is empty and every hour yields
        // HEALTHY.
        if (frameFeatures.evaluateFlag("morning_coaching")) {
            return Optional.of(DailyCoachingType.MORNING);
        }
        if (frameFeatures.evaluateFlag("healthy_coaching")) {
            return Optional.of(DailyCoachingType.HEALTHY);
        }
        return Optional.empty();
    }
}
