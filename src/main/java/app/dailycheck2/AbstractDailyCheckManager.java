package app.dailycheck2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.auth.UserAuthManager;
import app.calendar.AvailabilityChecker;
import app.congrat.BehaviourEventTracker;
import app.content.sync.VersionApi;
import app.schedule.ReminderScheduler;
import app.schedule.ScheduleContext;
import app.skill.SkillLevelServices;
import app.skill.wiring.ServiceBinding;
import app.skill.wiring.WorkerBinding;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import app.sync3.DravoVioSyncScheduler;
import app.task.Task2;
import app.time.Clock;

import circles4.CircleDependencies;

import remoteconfig.RemoteConfig;

import sync.SyncHelper;

/**
 * The daily check the app runs on start and on its schedule: the collaborators it is handed, the
 * guard that lets one run at a time (started), and the run itself, which records when it ran
 * under the key AndroidDailyCheckManager reads to skip a check within 12 hours.
 */
public abstract class AbstractDailyCheckManager implements ChecklistContract {
    public final ExperimentStorage experimentStorage;
    public final BooleanPreference booleanPreference;
    public final RemoteConfig remoteConfig;
    public final CheckInProcessor checkInProcessor;
    public final UserAuthManager userAuthManager;
    public final DravoVioSyncScheduler dravoVioSyncScheduler;
    public final BehaviourEventTracker behaviourEventTracker;
    public final Clock clock;
    public final HabitDependencies habitDependencies;
    public final SyncHelper syncHelper;
    public final ReminderScheduler reminderScheduler;
    public final ScheduleContext scheduleContext;
    public final WorkerBinding workerBinding;
    public final ServiceBinding serviceBinding;
    public final CircleDependencies circleDependencies;
    public final SkillLevelServices skillLevelServices;
    public final AvailabilityChecker availabilityChecker;
    public final VersionApi versionApi;
    public final AtomicBoolean started = new AtomicBoolean(false);
    /** Told of the checks while it is set (the Today tab, while its view is attached). */
    public Listener listener;

    public AbstractDailyCheckManager(ExperimentStorage experimentStorage, BooleanPreference booleanPreference,
                                     RemoteConfig remoteConfig, CheckInProcessor checkInProcessor,
                                     UserAuthManager userAuthManager, DravoVioSyncScheduler dravoVioSyncScheduler,
                                     BehaviourEventTracker behaviourEventTracker, Clock clock,
                                     HabitDependencies habitDependencies, SyncHelper syncHelper,
                                     ReminderScheduler reminderScheduler, ScheduleContext scheduleContext,
                                     WorkerBinding workerBinding, ServiceBinding serviceBinding,
                                     CircleDependencies circleDependencies, SkillLevelServices skillLevelServices,
                                     AvailabilityChecker availabilityChecker, VersionApi versionApi) {
        this.experimentStorage = experimentStorage;
        this.booleanPreference = booleanPreference;
        this.remoteConfig = remoteConfig;
        this.checkInProcessor = checkInProcessor;
        this.userAuthManager = userAuthManager;
        this.dravoVioSyncScheduler = dravoVioSyncScheduler;
        this.behaviourEventTracker = behaviourEventTracker;
        this.clock = clock;
        this.habitDependencies = habitDependencies;
        this.syncHelper = syncHelper;
        this.reminderScheduler = reminderScheduler;
        this.scheduleContext = scheduleContext;
        this.workerBinding = workerBinding;
        this.serviceBinding = serviceBinding;
        this.circleDependencies = circleDependencies;
        this.skillLevelServices = skillLevelServices;
        this.availabilityChecker = availabilityChecker;
        this.versionApi = versionApi;
    }

    public abstract Task2<Void> scheduleNextDailyCheck();

    /** Starts the checks: the next one is scheduled. */
    @Override
    public abstract void start();

    public abstract boolean doDailyCheck();

    /** A check is running now. */
    @Override
    public boolean isActive() {
        return started.get();
    }

    /** Runs the daily check in the background (skipped within 12 hours of the last one). */
    @Override
    public Task2<Void> refresh() {
        return Task2.callInBackground(() -> {
            doDailyCheck();
            return null;
        });
    }

    /** Forgets when the check last ran, so the next one is not skipped. */
    @Override
    public void reset() {
        experimentStorage.storage.remove(ExperimentStorage.buildKey("AbstractDailyCheckManager", "lastDailyCheck"));
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Lets the next check run (a check cut short releases its guard). */
    @Override
    public void stop() {
        started.set(false);
    }

    /** Checks now, whenever the last check ran. */
    @Override
    public Task2<Void> sync() {
        reset();
        return refresh();
    }

    /** One daily check: records that it ran now. */
    public void runDailyCheck() {
        experimentStorage.setDate("AbstractDailyCheckManager", "lastDailyCheck", clock.now());
    }
}
