/*
 * Handles the daily coaching screen by starting a background Task for each user action and routing
 * the result through callback objects that send commands to the view. A single coaching loads
 * through a chain in which CoachingStateConsumer first fills Capture holders and
 * CoachingSyncConsumer then hands them to the view in one command. A series coaching goes through
 * GarviDexLoader with its own set of captures. showCompletion records progress and totalSteps, and
 * onCoachingCompleted logs their difference and resets the stored progress to 0. The notification
 * toggles write the per-type preference first and then run the scheduler work in the background.
 */
package app.coaching.presenter;

import app.alerts.AlertCommand;
import app.task.Capture;
import app.task.Task;
import dispatch.CallbackDispatcher;
import app.feed.createpost.TaskCallable;
import app.repository.CoachingStore;
import app.coaching5.CoachingTimeFrames;
import app.coaching.DisableNotificationsCallable;
import app.coaching.EnableNotificationsCallable;
import app.coaching5.DailyCoachingNotificationScheduler;
import app.coaching5.WeekPositionStore;
import app.store.MultiTaskCallable;
import app.coaching.tracker.CoachingTracker;
import app.coachingui.CoachingViewCommand;
import app.background2.DispatchCallable;
import app.congrat.CongratDependencies;
import app.coaching.DailyCoachingItemFactory;
import app.dispatch6.TaskDispatcher;
import app.dispatch6.EntryPointConsumer;
import app.download2.GarviDexDownloadManager;
import app.journal2.ActionRouter;
import app.congrat.scenes.MultiTaskHandler;
import app.postdetails.SwitchTask;
import app.storage.UserStorage;
import app.work.tasks.MultiTask;
import app.ritual3.ContinuationDispatcher;
import app.platform.NotificationState;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.CriterionDao;
import app.content3.MediaUploadTask;
import app.settings2.CoachingProgressStore;
import app.storage.UiStorage;
import app.coaching.strings.StringProvider;
import app.time.Clock;
import app.sources.CoachingSources;
import app.viewcommands.ViewCommand;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.CallbackHandler;
import app.dailycheck2.RitualManager;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;

import java.util.Optional;

import org.joda.time.DateTime;

public final class DailyCoachingPresenter extends CoachingPresenter {
    /**
     * Set by startSession, openCoaching and playEntry. onCoachingCompleted calls isFullfilled on
     * it, so one of those methods must run before a completion is reported.
     */
    public CoachingContext coachingContext;
    /**
     * Used only while the progress store is disabled: with the default of 20, progress 20 shows
     * the ActionRouter(19) command and progress 19 does not.
     */
    public int progressThreshold = 20;
    /**
     * Holds the last value passed to showCompletion, or the stored value that
     * CoachingStateConsumer loads while the progress store is enabled.
     */
    public int progress = 0;
    /**
     * Written by showCompletion. onCoachingCompleted logs totalSteps - progress, e.g. 10 and 3 give 7.
     */
    public int totalSteps = 0;
    public boolean started = false;
    public final AppComponent repository;
    public final CoachingStore coachingStore;
    public final DailyCoachingNotificationScheduler notificationScheduler;
    public final UserStorage userStorage;
    public final WeekPositionStore notificationSettings;
    public final CoachingProgressStore progressStore;
    public final RitualManager habitLinker;
    public final Clock timeProvider;
    public final CongratDependencies congratsFactory;
    public final Feature feature;
    public final ReminderManager reminderScheduler;
    public final CoachingTimeFrames timeFrames;
    public final CoachingSources completionTracker;
    public final CoachingTracker eventLogger;
    public final GarviDexDownloadManager downloader;
    public final StringProvider dravoVioProvider;
    public final DailyCoachingItemFactory contentResolver;
    public final UiStorage settings;
    public final CoachingAccessChecker accessChecker;
    public final CoachingExperiments experiments;

    public DailyCoachingPresenter(AppComponent repository, DailyCoachingNotificationScheduler notificationScheduler,
            WeekPositionStore notificationSettings, UserStorage userStorage, CoachingStore coachingStore,
            CoachingProgressStore progressStore, RitualManager habitLinker, Clock timeProvider,
            CongratDependencies congratsFactory, Feature feature, ReminderManager reminderScheduler,
            CoachingTimeFrames timeFrames, CoachingTracker eventLogger, CoachingSources completionTracker,
            GarviDexDownloadManager downloader, StringProvider dravoVioProvider, DailyCoachingItemFactory contentResolver,
            UiStorage settings) {
        this.repository = repository;
        this.coachingStore = coachingStore;
        this.notificationScheduler = notificationScheduler;
        this.userStorage = userStorage;
        this.notificationSettings = notificationSettings;
        this.progressStore = progressStore;
        this.habitLinker = habitLinker;
        this.timeProvider = timeProvider;
        this.congratsFactory = congratsFactory;
        this.feature = feature;
        this.reminderScheduler = reminderScheduler;
        this.timeFrames = timeFrames;
        this.completionTracker = completionTracker;
        this.eventLogger = eventLogger;
        this.downloader = downloader;
        this.dravoVioProvider = dravoVioProvider;
        this.contentResolver = contentResolver;
        this.settings = settings;
        // Both helpers are built here from the injected userStorage and feature rather than passed
        // in, so they share those instances with the presenter.
        this.accessChecker = new CoachingAccessChecker(userStorage);
        this.experiments = new CoachingExperiments(feature);
    }

    @Override
    public final void loadSeries(DailyCoachingType coachingType) {
        Capture firstCapture = new Capture<>();
        Capture secondCapture = new Capture<>();
        Optional ritualType;
        // MORNING maps to the MORNING ritual, NIGHTLY to EVENING and FOCUS to AFTERNOON. Every
        // other type logs an error and returns before any background work starts.
        switch (coachingType) {
            case MORNING:
                ritualType = Optional.of(RitualType.MORNING);
                break;
            case NIGHTLY:
                ritualType = Optional.of(RitualType.EVENING);
                break;
            case FOCUS:
                ritualType = Optional.of(RitualType.AFTERNOON);
                break;
            default:
                ritualType = Optional.empty();
                break;
        }
        if (!ritualType.isPresent()) {
            Ln.e("DailyCoachingPresenter",
                    "Failed to add coaching habit to ritual, ritual type NOT found for daily coaching type: "
                    + coachingType.name());
            return;
        }
        Optional habitId = CoachingTimeFrames.getRitualTag(coachingType);
        // A missing habit ID is only logged and does not return, so the task below still runs and
        // receives the empty Optional.
        if (!habitId.isPresent()) {
            Ln.e("DailyCoachingPresenter",
                    "Failed to add coaching habit to ritual, habit ID NOT found for daily coaching type: "
                    + coachingType.name());
        }
        // The same two Capture instances go to the callable and to CallbackDispatcher (23), which
        // is how values pass from the background step to the callback.
        Task.callInBackground(new RitualTaskCallable(this, ritualType, habitId, firstCapture, secondCapture))
                .subscribe(new CallbackDispatcher(23, this, firstCapture, secondCapture));
    }

    @Override
    public final void startSession(String coachingUid, DailyCoachingType coachingType, EntryPoint entryPoint,
            CoachingContext coachingContext, boolean withContext) {
        // The flag and the context are set before branching, so both kinds of session see the new
        // context.
        this.started = true;
        this.coachingContext = coachingContext;
        if (coachingType.isSeriesType()) {
            startSeriesCoaching(coachingUid, entryPoint, withContext);
        } else {
            startSingleCoaching(coachingUid, entryPoint);
        }
    }

    @Override
    public final void disableNotifications(DailyCoachingType coachingType, Integer integer) {
        WeekPositionStore settings = notificationSettings;
        Optional<Boolean> enabled = settings.getNotificationsEnabled(coachingType);
        // Only a stored false stops here, with CoachingViewCommand(15) and no write. An absent
        // setting counts as not yet disabled and goes on.
        if (enabled.isPresent() && !enabled.get().booleanValue()) {
            sendToView(new CoachingViewCommand(15));
            return;
        }
        String key = WeekPositionStore.buildPrefKey("daily_coaching_notifications_enabled", coachingType);
        // The preference is written as 0 right away on the calling thread, before the scheduler
        // work starts in the background.
        settings.keyValueStore.putInt(key, 0);
        // Unboxing the argument means a null integer throws NullPointerException at this point.
        int intValue = integer;
        DailyCoachingNotificationScheduler scheduler = notificationScheduler;
        Task.callInBackground(new DisableNotificationsCallable(intValue, coachingType, scheduler))
                .continueWith(new ContinuationDispatcher(this, 1), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void openCoaching(EntryPoint entryPoint, CoachingContext coachingContext) {
        this.coachingContext = coachingContext;
        // MultiTask (17) runs in the background. EntryPointConsumer (20) gets the entry point for
        // its result, and DailyCoachingPresenterImpl is the second callback.
        Task.callInBackground(new MultiTask(this, 17))
                .subscribe(new EntryPointConsumer(20, this, entryPoint), new DailyCoachingPresenterImpl(this));
    }

    @Override
    public final void playEntry(DailyCoachingType coachingType, EntryPoint entryPoint,
            CoachingContext coachingContext) {
        this.coachingContext = coachingContext;
        Task.callInBackground(new TaskCallable(20, this, coachingType))
                .subscribe(new SwitchTask(26, this, entryPoint), new MultiTaskHandler(this, 21));
    }

    @Override
    public final void loadEntry(String skillUid) {
        CriterionDao skillLevels = repository.getCriterionDao();
        // The criterion lookup for the skill runs off the calling thread, and CallbackHandler (10)
        // receives its result.
        Task.callInBackground(new app.clicks.TaskDispatcher(4, skillLevels, skillUid))
                .subscribe(new CallbackHandler(this, 10), new ActionRouter(20));
    }

    @Override
    public final void onCoachingCompleted(String coachingUid, String stepUid, DailyCoachingType coachingType,
            EntryPoint entryPoint) {
        CoachingTracker eventLogger = this.eventLogger;
        CoachingContext coachingContext = this.coachingContext;
        int totalSteps = this.totalSteps;
        // Both numbers come from earlier calls; if showCompletion never ran, totalSteps is still
        // 0.
        eventLogger.logProgress(totalSteps - progress, totalSteps, coachingType, entryPoint, coachingContext,
                coachingUid, stepUid);
        // Logged with action code 3; onCoachingExit logs the same arguments with code 2.
        this.eventLogger.logAction(3, coachingUid, stepUid, coachingType, entryPoint.label, this.coachingContext);
        CoachingContext currentContext = this.coachingContext;
        CoachingSources completionTracker = this.completionTracker;
        // Completion sources are dispatched only when the context reports itself fulfilled; a
        // context that is not fulfilled only gets the two log calls above.
        if (currentContext.isFullfilled()) {
            Task.callInBackground(new DispatchCallable(20, completionTracker, coachingUid)).subscribe(
                    new CallbackDispatcher(26, completionTracker, entryPoint.label, currentContext), new ActionRouter(24));
        }
        DateTime time = timeProvider.now();
        // The stored progress resets to 0 after every completion, whether or not the progress
        // store is enabled. showCompletion, by contrast, saves only while it is enabled.
        progressStore.saveProgress(0, time, coachingType);
        // This step is skipped for PLAY_RITUAL entries and for SERIES coachings. In every other
        // case the coaching is processed in the background and ResultCallback (0) runs on the UI
        // thread.
        if (entryPoint != EntryPoint.PLAY_RITUAL && coachingType != DailyCoachingType.SERIES) {
            Task.callInBackground(new TaskCallable(19, this, coachingUid))
                    .continueWith(new DailyCoachingPresenterImpl(this))
                    .continueWith(new ResultCallback(this, 0), Task.UI_THREAD_EXECUTOR, null);
        }
        // Sent without waiting for any of the background tasks above.
        sendToView(new CoachingViewCommand(13));
    }

    @Override
    public final void showCompletion(int progress, int totalSteps, DailyCoachingType coachingType) {
        CoachingProgressStore store = this.progressStore;
        // This check and the save below are mutually exclusive: a disabled store can show the
        // threshold command, while an enabled store saves instead.
        if (!store.isEnabled() && progress >= progressThreshold) {
            sendToView(new ActionRouter(19));
        }
        if (store.isEnabled()) {
            // A finished session saves 0 instead of its count: progress 10 of totalSteps 10 stores
            // 0, while progress 4 of 10 stores 4.
            store.saveProgress(progress >= totalSteps ? 0 : progress, timeProvider.now(), coachingType);
        }
        // The fields are updated in both store modes, so onCoachingCompleted logs the latest pair.
        this.progress = progress;
        this.totalSteps = totalSteps;
    }

    @Override
    public final void onCoachingExit(String coachingUid, String stepUid, DailyCoachingType coachingType,
            EntryPoint entryPoint) {
        eventLogger.logAction(2, coachingUid, stepUid, coachingType, entryPoint.label, coachingContext);
    }

    @Override
    public final void requestDisableNotifications(DailyCoachingType coachingType, Integer integer) {
        UiStorage settings = this.settings;
        // Disabling happens at once only when the alert was already shown and NotificationState
        // reports enabled after refresh. Every other case shows ActionRouter(22) and marks the
        // alert as shown.
        if (settings.storage.getBoolean("dailyCoachingNotifCancelAlertPresented", false)) {
            NotificationState.refresh();
            if (NotificationState.enabled) {
                disableNotifications(coachingType, integer);
                return;
            }
        }
        sendToView(new ActionRouter(22));
        // The flag is set after the command is sent, so the first request always shows the alert.
        settings.storage.putBoolean("dailyCoachingNotifCancelAlertPresented", true);
    }

    @Override
    public final void scheduleReminder(DailyCoachingType coachingType, Integer integer) {
        WeekPositionStore settings = notificationSettings;
        Optional<Boolean> enabled = settings.getNotificationsEnabled(coachingType);
        // This mirrors disableNotifications: a stored true shows AlertCommand(29) and stops, while
        // false or absent writes 1 and schedules in the background.
        if (enabled.isPresent() && enabled.get().booleanValue()) {
            sendToView(new AlertCommand(29));
            return;
        }
        String key = WeekPositionStore.buildPrefKey("daily_coaching_notifications_enabled", coachingType);
        settings.keyValueStore.putInt(key, 1);
        int intValue = integer;
        DailyCoachingNotificationScheduler scheduler = notificationScheduler;
        Task.callInBackground(new EnableNotificationsCallable(intValue, coachingType, scheduler))
                .continueWith(new ResultCallback(this, 1), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void saveHabitRitual(int current, int total, Habit habit, Ritual ritual) {
        // CoachingIdCallable updates the alarm time and checks the ritual's link to the habit off
        // the calling thread. CallbackDispatcher (25) gets its Optional result along with the same
        // ritual and habit.
        Task.callInBackground(new CoachingIdCallable(this, current, total, ritual, habit))
                .subscribe(new CallbackDispatcher(25, this, ritual, habit));
    }

    /**
     * A present DailyCoaching starts a single session by its uid, and an empty Optional sends
     * ViewCommand(0) instead.
     */
    public final void startCoachingIfPresent(EntryPoint entryPoint, Optional optional) {
        if (optional.isPresent()) {
            startSingleCoaching(((DailyCoaching) optional.get()).getUid(), entryPoint);
        } else {
            sendToView(new ViewCommand(0));
        }
    }

    public final void startSeriesCoaching(String coachingUid, EntryPoint entryPoint, boolean withContext) {
        Capture firstCapture = new Capture<>();
        Capture secondCapture = new Capture<>();
        Capture thirdCapture = new Capture<>();
        Capture fourthCapture = new Capture<>();
        Capture fifthCapture = new Capture<>();
        // The five captures are shared between GarviDexLoader and MediaUploadTask, which is how
        // loaded values reach the success callback. The constructors take them in different
        // orders, so they are paired by variable, not by position. SwitchActionWrapper kind 0
        // sends ViewCommand(2) whatever it receives.
        Task.callInBackground(new GarviDexLoader(this, coachingUid, thirdCapture, fourthCapture, fifthCapture,
                withContext, secondCapture, firstCapture))
                .subscribe(new MediaUploadTask(this, firstCapture, thirdCapture, fourthCapture,
                        fifthCapture, entryPoint, secondCapture), new SwitchActionWrapper(this, 0));
    }

    public final void startSingleCoaching(String coachingUid, EntryPoint entryPoint) {
        Capture canAddHabitCapture = new Capture<>();
        Capture premiumCapture = new Capture<>();
        Capture progressCapture = new Capture<>();
        Capture firstCapture = new Capture<>();
        Capture secondCapture = new Capture<>();
        Capture thirdCapture = new Capture<>();
        // peek comes before subscribe so that CoachingStateConsumer has filled the six captures
        // before CoachingSyncConsumer reads them into its view command. TaskDispatcher (26) is the
        // second callback and gets the uid.
        Task.callInBackground(new MultiTaskCallable(26, this, coachingUid)).continueWith(new ActionRouter(21))
                .peek(new CoachingStateConsumer(this, canAddHabitCapture, premiumCapture, progressCapture,
                        firstCapture, secondCapture, thirdCapture))
                .subscribe(new CoachingSyncConsumer(this, firstCapture, thirdCapture, secondCapture,
                        progressCapture, entryPoint, canAddHabitCapture),
                        new TaskDispatcher(26, this, coachingUid));
    }
}
