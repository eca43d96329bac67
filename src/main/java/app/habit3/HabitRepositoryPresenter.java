/*
 * Presenter for a habit repository screen that runs storage work off the UI thread and finishes
 * each chain on the UI thread. Its operations build Task2 chains from small task objects.
 * HabitSaveTask either checks existence or passes the habit through isStored, and NewHabitTask
 * builds a new custom habit. Capture objects carry a value from a background step to the UI-thread
 * step. TIME_SLOTS holds the three day parts and is built once, when the class loads.
 */
package app.habit3;

import app.async.ResultContinuation;
import app.camera.CallbackDispatcher;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.enums.RitualType;
import com.google.common.collect.j0_2;
import app.dailycheck2.RitualManager;
import dispatch5.SelectionDispatcher;
import app.habit.flags.HabitFlags;
import app.lottie.CompositeTask;
import app.onboarding.OnboardingTask2;
import remoteconfig.RemoteConfig;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.SearchHighlightAction;
import app.repository.UserHabitRepository;
import app.ritual3.ContinuationDispatcher;
import app.sections.model.ProfileTask;
import app.task.Capture;
import app.task.Task2;
import app.collect.ArrayChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HabitRepositoryPresenter extends BaseHabitRepositoryPresenter {
    /**
     * Fixed order of morning, afternoon and evening, set in the static block below.
     */
    public static final j0_2<RitualType> TIME_SLOTS;

    public final ItemRepository habitStore;
    public final RitualRepository reminderStore;
    public final UserHabitRepository dayStore;
    public final RitualManager notificationScheduler;
    public final RemoteConfig configProvider;

    public HabitRepositoryPresenter(ItemRepository habitRepository, RitualRepository reminderStore, UserHabitRepository dayStore,
                                    RitualManager notificationScheduler, RemoteConfig configProvider) {
        this.habitStore = habitRepository;
        this.reminderStore = reminderStore;
        this.dayStore = dayStore;
        this.notificationScheduler = notificationScheduler;
        this.configProvider = configProvider;
    }

    /**
     * Static and stateless: it copies the dispatcher's list and marks visible each item whose
     * title equals habitId; a null habitId returns the copy untouched.
     */
    public static ArrayList<HabitFlags> collectSelectedItems(CallbackDispatcher habitSource, String habitId) {
        List habitItems = new ArrayList();
        habitItems.addAll(habitSource.buildList());
        if (habitId != null) {
            Iterator<HabitFlags> iterator = habitItems.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                HabitFlags habitFlags = iterator.next();
                if (habitFlags.title.equals(habitId)) {
                    habitFlags.visible = true;
                }
            }
        }
        return (ArrayList<HabitFlags>) habitItems;
    }

    @Override
    public final Task2<Boolean> checkHabitExists(Habit ritual) {
        // Kind 0 of HabitSaveTask returns the existsFor Boolean, looked up by the habit's name and
        // uid; the continuation gets that task on the UI thread.
        return Task2.callInBackground(new HabitSaveTask(this, ritual, 0)).continueWith(new ProfileTask(this, 4), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> scheduleHabit(String title, String habitId, CallbackDispatcher habitSource) {
        // NewHabitTask fills this in the background with whether a habit of that name already
        // exists, and the UI-thread step reads it.
        Capture<Boolean> result = new Capture();
        // The title argument becomes NewHabitTask's name; that callable returns the new habit
        // without storing it.
        return Task2.callInBackground(new NewHabitTask(this, habitSource, habitId, title, result))
                .continueWith(new SearchHighlightAction(this, habitId, habitSource, result, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2 loadHabitItems(CallbackDispatcher habitSource, String habitId) {
        // Shared by the observeByUuid continuation and the UI-thread step, which also receives
        // habitSource.
        Capture captureHabit = new Capture();
        return habitStore.observeByUuid(habitId)
                .onSuccess(new OnboardingTask2(6, this, captureHabit, habitId))
                .continueWith(new CompositeTask(11, this, habitSource, captureHabit), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void selectHabitItem(CallbackDispatcher habitSource, String habitId) {
        withView(new SelectionDispatcher(24, this, habitId, habitSource));
    }

    @Override
    public final Task2 saveHabitWithSlots(Habit ritual, ArrayList alarm, ArrayList items) {
        // Kind 1 of HabitSaveTask calls isStored on the habit and returns the habit itself, so the
        // next step gets it together with the alarm and item lists.
        return Task2.callInBackground(new HabitSaveTask(this, ritual, 1))
                .onSuccess(new ResultContinuation(16, this, alarm, items))
                .continueWith(new ContinuationDispatcher(this, 2), Task2.UI_THREAD_EXECUTOR, null);
    }

    static {
        RitualType[] timeDependentTypes = {RitualType.MORNING, RitualType.AFTERNOON, RitualType.EVENING};
        int ignored = j0_2.d;
        // The array is checked element by element before TIME_SLOTS takes what j0_2.s returns for
        // the count 3 and this array.
        ArrayChecks.checkElementsNotNull(timeDependentTypes);
        TIME_SLOTS = j0_2.s(3, timeDependentTypes);
    }
}
