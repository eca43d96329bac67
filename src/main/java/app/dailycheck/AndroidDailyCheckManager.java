/*
 * Android version of the daily check: it adds alarm, reminder and purchase-restore follow-ups to
 * the check that its superclass runs. scheduleNextDailyCheck and start only hand work to Task2
 * background tasks, and the first of them goes through DeferredTask id 0, which calls the
 * DailyCheckScheduler. doDailyCheck uses the inherited started flag so that only one caller runs a
 * check at a time, throttles runs by the stored last-check date, and then calls runDailyCheck. The
 * follow-ups run only after a check actually ran, and the boolean result tells the caller whether
 * it did.
 */
package app.dailycheck;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;

import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

import app.alarms.AlarmSync;
import app.analytics.AnalyticsEvent;
import app.auth.UserAuthManager;
import app.async.PurchaseRestoreManager;
import app.callbacks2.MultiplexedCallback;
import app.callbacks3.CallbackDispatcher;
import app.congrat.BehaviourEventTracker;
import app.content.sync.VersionApi;
import app.dailycheck2.AbstractDailyCheckManager;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.HabitDependencies;
import app.dailycheck2.ReminderManager;
import app.factories2.DispatchCallable;
import app.calendar.AvailabilityChecker;
import app.schedule.ReminderScheduler;
import app.schedule.ScheduleContext;
import app.skill.SkillLevelServices;
import app.skill.wiring.ServiceBinding;
import app.skill.wiring.WorkerBinding;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import remoteconfig.RemoteConfig;
import app.sync3.DravoVioSyncScheduler;
import sync.SyncHelper;
import app.task.Task2;
import app.time.Clock;
import app.work.scheduling.DailyCheckScheduler;
import circles4.CircleDependencies;

public final class AndroidDailyCheckManager extends AbstractDailyCheckManager {
    /**
     * Its rescheduleAllReminders is called after each completed check.
     */
    public final ReminderManager reminderManager;
    /**
     * Holds the PurchaseRestoreManager passed to the constructor; in this class it is used for
     * restoreWithToken in doDailyCheck.
     */
    public final PurchaseRestoreManager preferences;
    /**
     * Read by DeferredTask id 0 to schedule the next check.
     */
    public final DailyCheckScheduler dailyCheckScheduler;
    /**
     * Supplies the random daily alarm, the notification scheduler and the clock used in
     * doDailyCheck.
     */
    public final AlarmSync alarmSync;

    public AndroidDailyCheckManager(ExperimentStorage experimentStorage, BooleanPreference booleanPreference, RemoteConfig remoteConfig, CheckInProcessor checkInProcessor, DravoVioSyncScheduler dravoVioSyncScheduler, BehaviourEventTracker behaviourEventTracker, PurchaseRestoreManager purchaseRestoreManager, DailyCheckScheduler dailyCheckScheduler, Clock clock, HabitDependencies habitDependencies, SyncHelper syncHelper, UserAuthManager userAuthManager, ReminderManager reminderManager, ReminderScheduler reminderScheduler, ScheduleContext scheduleContext, WorkerBinding workerBinding, ServiceBinding serviceBinding, CircleDependencies circleDependencies, AlarmSync alarmSync, SkillLevelServices skillLevelServices, AvailabilityChecker availabilityChecker, VersionApi versionApi) {
        // Everything except the purchase restore manager, the daily check scheduler, the reminder
        // manager and the alarm sync goes to the superclass, and the order differs from this
        // constructor's: userAuthManager moves ahead of dravoVioSyncScheduler.
        super(experimentStorage, booleanPreference, remoteConfig, checkInProcessor, userAuthManager, dravoVioSyncScheduler, behaviourEventTracker, clock, habitDependencies, syncHelper, reminderScheduler, scheduleContext, workerBinding, serviceBinding, circleDependencies, skillLevelServices, availabilityChecker, versionApi);
        this.preferences = purchaseRestoreManager;
        this.dailyCheckScheduler = dailyCheckScheduler;
        this.reminderManager = reminderManager;
        this.alarmSync = alarmSync;
    }

    @Override
    public final Task2<Void> scheduleNextDailyCheck() {
        // The returned task is the one that runs DeferredTask id 0 in the background.
        return Task2.callInBackground(new DeferredTask(this, 0));
    }

    @Override
    public final void start() {
        // The Task2 is not returned, so callers cannot observe when this start work finishes or
        // whether it fails.
        Task2.callInBackground(new DispatchCallable(this, 1));
    }

    @Override
    public final boolean doDailyCheck() {
        AtomicBoolean atomicBoolean = this.started;
        boolean checked = false;
        // getAndSet(true) tests and claims the flag in one atomic step; a concurrent call sees
        // true, skips to the end and returns false without running the follow-ups.
        if (!atomicBoolean.getAndSet(true)) {
            Object[] objArr = new Object[1];
            // A null date means that no check has been recorded, and the check then runs.
            DateTime lastDailyCheck = this.experimentStorage.storage.getDate(ExperimentStorage.buildKey("AbstractDailyCheckManager", "lastDailyCheck"));
            objArr[0] = lastDailyCheck;
            Ln.d("AbstractDailyCheckManager", "doDailyCheck() started, last daily check: %s", objArr);
            // skip when the last check ran less than 12 hours ago
            if (lastDailyCheck != null && this.clock.now().minusHours(12).isBefore(lastDailyCheck)) {
                // Example: with the last check at 08:00 and the time now 15:00, the limit is
                // 03:00, which is before 08:00, so the check is skipped; from 20:00 on the limit
                // is no longer before 08:00 and the check runs. Releasing the flag here lets a
                // later call try again.
                atomicBoolean.set(false);
            } else {
                AnalyticsEvent.identify();
                try {
                    // A failure inside runDailyCheck is only logged; the flag is still released
                    // and the call still counts as checked, so the follow-ups below run.
                    runDailyCheck();
                } catch (Exception e) {
                    Ln.e("AbstractDailyCheckManager", e, "Daily check failed", new Object[0]);
                }
                Ln.d("AbstractDailyCheckManager", "doDailyCheck() finished", new Object[0]);
                atomicBoolean.set(false);
                checked = true;
            }
        }
        // The follow-ups run outside the guarded section, after the flag has already been
        // released.
        if (checked) {
            AlarmSync alarmSync = this.alarmSync;
            Alarm alarm = alarmSync.alarmStore.findRandomDaily();
            // Nothing is scheduled when there is no random daily alarm or when it is disabled.
            if (alarm != null && alarm.isEnabled()) {
                // Notification content is requested for this time tomorrow by the alarm sync's own
                // clock; results go to CallbackDispatcher id 12 and errors to MultiplexedCallback
                // id 9.
                alarmSync.scheduler.getNotificationContent(RemoteConfig.ScriptKey.RANDOM_DAILY_REMINDER, null, alarmSync.clock.now().plusDays(1)).subscribe(new CallbackDispatcher(alarmSync, 12)::onEvent).doOnError(new MultiplexedCallback(alarmSync, 9));
            }
            // Every reminder is rescheduled after each completed check, including one whose
            // runDailyCheck threw.
            this.reminderManager.rescheduleAllReminders();
            // The subscription is checked again (both stores); a lapsed one is reported there.
            this.preferences.restoreWithToken("AndroidDailyCheckManager");
        }
        return checked;
    }
}
