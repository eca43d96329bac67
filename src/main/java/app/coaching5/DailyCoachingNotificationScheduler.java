/*
 * Reacts to coaching type sync and clear events by starting week tasks on background threads, and
 * is the shared context those tasks read through its public fields. Clearing a type runs
 * ScheduleOrCancelWeekTask, which uses isAutoScheduleEnabled and isCoachingEnabled to choose
 * between scheduling and cancelling; syncing a type cancels that week outright. getScheduledDate
 * turns a coaching's week position and weekday into the moment its notification fires, counted
 * from the stored week start date of the type.
 */
package app.coaching5;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;

import app.android.TaskResultFunction;
import app.language.OnboardingState;
import app.notifications2.BatchNotificationScheduler;
import app.repository.CoachingStore;
import app.repository.NotificationStore;
import app.storage.Storage;
import app.task.Task2;

import java.util.Optional;

import org.joda.time.DateTime;

import app.time.Clock;

public final class DailyCoachingNotificationScheduler implements CoachingTypes.CoachingTypeListener {

    public final CoachingStore coachingRepository;
    public final BatchNotificationScheduler jobQueue;
    public final WeekPositionStore weekPositionState;
    public final CoachingContentProvider notificationContent;
    public final NotificationStore scheduledRegistry;
    public final Feature features;
    public final OnboardingState userSession;
    public final Clock clock;
    public final CoachingTimeFrames timeFrameProvider;

    public DailyCoachingNotificationScheduler(CoachingStore coachingRepository,
                                              BatchNotificationScheduler jobQueue,
                                              WeekPositionStore weekPositionState,
                                              CoachingContentProvider
                                                      notificationContent,
                                              NotificationStore scheduledRegistry,
                                              Feature features,
                                              OnboardingState userSession,
                                              Clock clock,
                                              CoachingTimeFrames timeFrameProvider) {
        this.coachingRepository = coachingRepository;
        this.jobQueue = jobQueue;
        this.weekPositionState = weekPositionState;
        this.notificationContent = notificationContent;
        this.scheduledRegistry = scheduledRegistry;
        this.features = features;
        this.userSession = userSession;
        this.clock = clock;
        this.timeFrameProvider = timeFrameProvider;
    }

    @Override
    public final void onTypeSynced(final int week, final DailyCoachingType type) {
        Task2.callInBackground(new CancelWeekNotificationsTask(week, type, this));
    }

    @Override
    public final void onTypeCleared(final int week, final DailyCoachingType type) {
        Task2.callInBackground(new ScheduleOrCancelWeekTask(week, type, this))
                .continueWith(new TaskResultFunction(6));
    }

    /**
     * Needs the type enabled and onboarding complete, plus either the global auto-schedule flag
     * together with isAutoNotifEnabled, or a stored per-type setting of true. A stored true
     * enables scheduling with the global flag off; a stored false turns off both branches.
     */
    public final boolean isAutoScheduleEnabled(DailyCoachingType type) {
        boolean autoNotifEnabled = features.evaluateFlag("daily_coaching_auto_schedule_notifications") && isAutoNotifEnabled(type);
        Optional<Boolean> localNotif = weekPositionState.getNotificationsEnabled(type);
        boolean localNotifEnabled = localNotif.isPresent() && localNotif.get();

        return isCoachingEnabled(type) && userSession.isComplete() && (autoNotifEnabled || localNotifEnabled);
    }

    /**
     * A stored per-type setting always wins. Without one, MORNING, NIGHTLY and FOCUS default to
     * the inverse of their auto_notif_disabled flag, and every other type defaults to true.
     */
    public final boolean isAutoNotifEnabled(DailyCoachingType type) {
        final Optional<Boolean> localNotifFlag = weekPositionState.getNotificationsEnabled(type);
        boolean autoNotifFlag;
        switch (type) {
            case MORNING:
                autoNotifFlag = localNotifFlag.orElse(!features.evaluateFlag("morning_coaching_auto_notif_disabled"));
                break;
            case NIGHTLY:
                autoNotifFlag = localNotifFlag.orElse(!features.evaluateFlag("nightly_coaching_auto_notif_disabled"));
                break;
            case FOCUS:
                autoNotifFlag = localNotifFlag.orElse(!features.evaluateFlag("focus_coaching_auto_notif_disabled"));
                break;
            default:
                autoNotifFlag = localNotifFlag.orElse(Boolean.TRUE);
        }
        return autoNotifFlag;
    }

    /**
     * Only MORNING, NIGHTLY and FOCUS can be enabled, so for HEALTHY or SERIES this and
     * isAutoScheduleEnabled are always false.
     */
    public final boolean isCoachingEnabled(DailyCoachingType type) {
        boolean coachingFlagEnabled;
        switch (type) {
            case MORNING:
                coachingFlagEnabled = features.evaluateFlag("morning_coaching");
                break;
            case NIGHTLY:
                coachingFlagEnabled = features.evaluateFlag("nightly_coaching");
                break;
            case FOCUS:
                coachingFlagEnabled = features.evaluateFlag("focus_coaching");
                break;
            default:
                coachingFlagEnabled = false;
        }
        return features.evaluateFlag("daily_coaching") && coachingFlagEnabled;
    }

    public final DateTime getScheduledDate(DailyCoaching dailyCoaching, DailyCoachingType type) {
        final int currentWeekPos = weekPositionState.getCurrentWeekPosition(type);
        final String nextWeekKey = WeekPositionStore.buildPrefKey("daily_coaching_next_week_position", type);
        final Storage keyValueStore = weekPositionState.keyValueStore;
        final int nextWeekPos = keyValueStore.getInt(nextWeekKey, 1);
        final DateTime openDate = keyValueStore.getDate(WeekPositionStore.buildPrefKey("daily_coaching_week_start_date", type));
        final int position = dailyCoaching.get(DailyCoaching.positionProperty);
        // Joda weekdays run from 1 (Monday) to 7 (Sunday). Adding 7 keeps weekDay minus the start
        // date's weekday between 1 and 13, so the modulo below gives a forward offset of 0 to 6
        // days.
        final int weekDay = dailyCoaching.get(DailyCoaching.dayOfWeekProperty) + 7;
        // A coaching in the stored next week goes one week ahead even when its number is lower.
        // With current 4 and next 1, position 1 gives diff 1 rather than -3.
        final int diff = position == nextWeekPos && position != currentWeekPos ? 1 : position - currentWeekPos;
        // Example: the start date is a Wednesday (3) and the coaching is on Monday (1) of the
        // current week. weekDay is 8 and (8 - 3) % 7 = 5, so the date is the following Monday.
        final DateTime date = openDate.plusDays(diff * 7 + (weekDay - openDate.getDayOfWeek()) % 7);
        // Each listed type fires at a fixed time of day; other types keep the start date's time.
        switch (type) {
            case MORNING:
                return date.withTime(8, 23, 0, 0);
            case NIGHTLY:
                return date.withTime(19, 0, 0, 0);
            case FOCUS:
                return date.withTime(9, 25, 0, 0);
            case HEALTHY:
                return date.withTime(10, 25, 0, 0);
            default: break;
        }

        return date;
    }

}
