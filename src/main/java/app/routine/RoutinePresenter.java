/*
 * Drives the routine screen: each operation starts a Task2 with a callable and attaches a
 * continuation that either reloads the ritual or posts an update to the view. A load method must
 * come first. It stores the caller's inputs and passes the loaded ritual to use(), which sets
 * routine and builds the screen data. The update methods and deleteRitual depend on routine being
 * set.
 */
package app.routine;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.RitualType;

import com.google.common.collect.b0_2;

import app.analytics.AnalyticsTracker;
import app.async.TaskContinuation2;
import app.background2.DispatchCallable;
import app.clicks.TaskDispatcher;
import app.content4.TaskContinuation;
import app.feed.createpost.TaskCallable;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.routine.deletion.RoutineDeletionChecker;
import app.onboarding.OnboardingTask;
import app.notifications2.NotificationCallback;
import app.repository.AlarmStore;
import app.repository.ItemDao;
import app.repository.RitualRepository;
import app.sections.model.ProfileTask;
import app.state.LabelledEntry;
import app.storage.UserStorage;
import app.store.MultiTaskCallable;
import app.task.Task2;

import java.util.ArrayList;
import java.util.List;

public final class RoutinePresenter extends RoutineSyncBase {
    /**
     * Shared with the helpers: items, nameOverrides and defaultName are stored by the load methods
     * and read by RoutineStateLoader. entries and hasPending are filled there and by
     * RoutineItemsUpdater, and read by RoutineViewNotifier.
     */
    public List<LabelledEntry> items;
    public ArrayList entries;
    public final PurchaseManager billing;
    public final ReminderManager reminderManager;
    public String defaultName;
    public final Feature features;
    public final ItemDao itemDao;
    public b0_2<String, String> nameOverrides;
    public Ritual routine;
    public boolean hasPending;
    public final AnalyticsTracker analytics;
    public final CheckInProcessor checkInProcessor;
    public final RitualManager ritualManager;
    public final RitualRepository ritualRepository;
    public final AlarmStore alarmStore;
    public final NotificationCallback notificationCallback;
    public final UserStorage preferences;
    public final RoutineDeletionChecker routineDeletionChecker;

    public RoutinePresenter(RitualRepository ritualRepository,
                            AlarmStore alarmStore,
                            ReminderManager reminderManager,
                            CheckInProcessor checkInProcessor,
                            NotificationCallback notificationCallback,
                            ItemDao itemDao,
                            UserStorage preferences,
                            Feature features,
                            PurchaseManager billing,
                            AnalyticsTracker analytics,
                            RitualManager ritualManager,
                            RoutineDeletionChecker routineDeletionChecker) {
        this.ritualRepository = ritualRepository;
        this.alarmStore = alarmStore;
        this.reminderManager = reminderManager;
        this.checkInProcessor = checkInProcessor;
        this.notificationCallback = notificationCallback;
        this.itemDao = itemDao;
        this.preferences = preferences;
        this.features = features;
        this.billing = billing;
        this.analytics = analytics;
        this.ritualManager = ritualManager;
        this.routineDeletionChecker = routineDeletionChecker;
    }

    @Override
    public final Task2<Void> saveItem(Alarm alarm) {
        // RoutineContinuation 2 posts RoutineViewNotifier 14 on the UI executor, so the view gets
        // the current entries and hasPending.
        return Task2.call(new TaskCallable(21, this, alarm)).continueWith(new RoutineContinuation(this, 2), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> fetchRoutine(Ritual ritual) {
        // Read before the task starts and passed into OnboardingTask. RoutineDispatchTask 1 then
        // posts RitualViewUpdate 29 with the same ritual.
        String screenName = currentScreenName();
        RitualManager ritualManager = this.ritualManager;
        return Task2.call(new OnboardingTask(2, ritualManager, ritual, screenName)).continueWith(new RoutineDispatchTask(this, ritual, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2 loadRoutinesByType(RitualType ritualType, ArrayList items, b0_2 nameOverrides, String defaultName) {
        // Stored before the task starts because RoutineStateLoader reads them later, inside use().
        // A second load replaces them for the whole presenter.
        this.nameOverrides = nameOverrides;
        this.defaultName = defaultName;
        this.items = items;
        RitualRepository store = this.ritualRepository;
        // RoutineContinuation 0 hands the ritual from TaskCallable 3 to use() and returns use()'s
        // task.
        return Task2.call(new TaskCallable(3, store, ritualType)).onSuccessTask(new RoutineContinuation(this, 0));
    }

    @Override
    public final Task2 loadRoutineById(long id, ArrayList items, b0_2 nameOverrides, String defaultName) {
        this.nameOverrides = nameOverrides;
        this.defaultName = defaultName;
        this.items = items;
        // Same flow through RoutineTaskRunner 0, but starting from the repository's observeById
        // task.
        return ritualRepository.observeById(id).onSuccessTask(new RoutineTaskRunner(this, 0));
    }

    @Override
    public final Task2 loadRoutineByName(String name, ArrayList items, b0_2 nameOverrides, String defaultName) {
        this.nameOverrides = nameOverrides;
        this.defaultName = defaultName;
        this.items = items;
        RitualRepository store = this.ritualRepository;
        // Here the continuation is TaskContinuation 19 with the name, run on the UI executor.
        return Task2.call(new TaskDispatcher(5, store, name)).continueWithTask(new TaskContinuation(19, this, name), Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public final Task2<Void> deleteItem(Alarm alarm) {
        return Task2.call(new DispatchCallable(22, this, alarm)).continueWith(new ProfileTask(this, 5), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> updateItem(Alarm alarm) {
        // RoutineTaskRunner 1 posts RoutineViewNotifier 1, so the view gets onItemsChanged after
        // MultiTaskCallable 28.
        return Task2.call(new MultiTaskCallable(28, this, alarm)).continueWith(new RoutineTaskRunner(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> setAllItemsEnabled(boolean enabled) {
        // RoutineContinuation 1 posts RoutineViewNotifier 17 even when the updater found no
        // entries and changed nothing.
        return Task2.call(new RoutineItemsUpdater(this, enabled)).continueWith(new RoutineContinuation(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> refreshRoutine(Ritual ritual) {
        // Only records and saves the ritual, then posts RitualViewUpdate. Unlike use(), it does
        // not rebuild entries or DravoVioData.
        return Task2.call(new RoutineStateLoader(this, ritual, 0)).continueWith(new RoutineDispatchTask(this, ritual, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> updateSayNameOnAlarm(boolean enabled) {
        // routine must already be loaded, or set throws NullPointerException. The change is made
        // on the shared object, then refreshRoutine saves it and updates the view. The next two
        // methods follow the same path.
        routine.set(Ritual.ACTIVATE_VOICE_ALARM, enabled);
        return refreshRoutine(routine);
    }

    @Override
    public final Task2<Void> updateForceSpeakerOnAlarm(boolean enabled) {
        routine.set(Ritual.RING_IN_SILENT_MODE, enabled);
        return refreshRoutine(routine);
    }

    @Override
    public final Task2<Void> updateAlarmType(AlarmType alarmType) {
        routine.setAlarmType(alarmType);
        return refreshRoutine(routine);
    }

    /**
     * RitualManager removes the reminders and marks the habits and the routine deleted; the view
     * then gets the deleted routine (RitualViewUpdate), as after a save.
     */
    @Override
    public final Task2<Void> deleteRitual() {
        // Both values are captured at the call, so the task and the view update use this routine
        // even if a later load replaces the field.
        final Ritual ritual = routine;
        final String screenName = currentScreenName();
        return Task2.call(() -> {
            ritualManager.deleteRitual(ritual, screenName);
            return null;
        }).continueWith(new RoutineDispatchTask(this, ritual, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void addAlarm() {
        withView(RoutineView::showAddAlarm);
    }

    @Override
    public final void requestAlarmPermission(AlarmType alarmType) {
        withView(view -> view.requestAlarmPermission(alarmType));
    }

    @Override
    public final void showAlarmModeInfo() {
        withView(RoutineView::showAlarmModeInfo);
    }

    public final Task2<Void> use(Ritual ritual) {
        this.routine = ritual;
        // routine is set first because RoutineStateLoader index 1 reads it to find the alarms; the
        // DravoVioData it returns goes to TaskContinuation2 19.
        return Task2.call(new RoutineStateLoader(this, ritual, 1)).continueWith(new TaskContinuation2(this, 19), Task2.UI_THREAD_EXECUTOR, null);
    }
}
