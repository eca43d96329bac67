package app.rituals;

import java.util.List;

import app.congrat.scenes.MultiTaskHandler;
import app.content4.TaskContinuation;
import app.dailycheck2.RitualManager;
import app.purchase.HabitLimitChecker;
import app.repository.AppComponent;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import app.task.Task2;
import app.task.TaskCompletionSource2;

/**
 * Presents a habit of a ritual on its RitualView: the ritual's habits are rendered once the ritual
 * loads (content4.TaskContinuation 24), and the shown habit is saved to the preferences with the
 * source that opened it (RitualCallbackDispatcher 0).
 */
public class RitualPresenter extends RitualBasePresenter {
    public final AppComponent appComponent;
    public final HabitPreferences preferences;
    public final Renderer renderer;
    /** Adds the habit to the ritual and takes it out again (as the add-habit screen does). */
    public final RitualManager ritualManager;
    /** Whether the ritual may take one more habit (the add-habit screen's check). */
    public final HabitLimitChecker habitLimit;
    public Habit habit;
    public String source;
    /** The ritual and its habits as RitualLoadTask last loaded them. */
    public Ritual ritual;
    public List<UserHabit> habits;

    public RitualPresenter(AppComponent appComponent, HabitPreferences preferences, Renderer renderer,
                           RitualManager ritualManager, HabitLimitChecker habitLimit) {
        this.appComponent = appComponent;
        this.preferences = preferences;
        this.renderer = renderer;
        this.ritualManager = ritualManager;
        this.habitLimit = habitLimit;
    }

    /** Where the habit was opened from. */
    public String getSource() {
        return source;
    }

    /** Keeps the habit last shown and where it was opened from. */
    public interface HabitPreferences {
        void save(Habit habit, String source);
    }

    /** Draws a ritual with its habits, the given habit among them. */
    public interface Renderer {
        void render(Ritual ritual, List<UserHabit> userHabits, Habit habit);
    }

    /**
     * The habit detail screen's habit (HabitDetailActivity.readIntent): the stored habit of that id,
     * and whether the ritual has it (RitualLoadTask), shown on the UI thread.
     */
    @Override
    public void updateTitle(long ritualId, String habitId) {
        Task2.callInBackground(() -> {
            habit = appComponent.getItemRepository().find(habitId);
            return (Boolean) new RitualLoadTask(this, ritualId, habit).call();
        }).onSuccess(task -> {
            Habit shown = habit;
            withView(view -> view.updateRitual(shown, task.getResult()));
            return null;
        }, Task2.UI_THREAD_EXECUTOR);
    }

    /** After the habit was edited: it is read again and shown. */
    @Override
    public void loadRitual(long ritualId, Habit habit) {
        updateTitle(ritualId, habit.getUid());
    }

    /**
     * The screen's add button (and its retry after a purchase, request 2): the shown habit is added
     * to the loaded ritual when the ritual may take one more habit; RitualCallbackDispatcher 0 then
     * shows the added habit, or the subscribe dialog when the result is null (TaskContinuation 23).
     */
    @Override
    public void onStart() {
        Task2.callInBackground(() -> habitLimit.isHabitAllowed(ritual)
                        ? ritualManager.createSkillGoal(ritual, habits, habit) : null)
                .continueWith(new TaskContinuation(23, this, new TaskCompletionSource2()), Task2.UI_THREAD_EXECUTOR, null);
    }

    /**
     * The delete dialog's confirmation (DismissCallback): the custom habit leaves the ritual and is
     * flagged deleted, and the screen reports it and closes (MultiTaskHandler 28).
     */
    @Override
    public void onStop() {
        Habit deleted = habit;
        Task2.callInBackground(() -> {
            if (ritual != null) {
                ritualManager.removeSkillGoal(ritual, habits, deleted.getUid());
            }
            return appComponent.getItemRepository().indexOf(deleted.getUid());
        }).onSuccess(task -> {
            withView(new MultiTaskHandler(new AldeVanModel(deleted), 28));
            return null;
        }, Task2.UI_THREAD_EXECUTOR);
    }

    /**
     * The subscribe dialog went away (HabitDetailDialogListener): nothing of the add is pending; a
     * purchase made from the dialog comes back as request 2 and adds the habit again.
     */
    @Override
    public void confirmExit() {
    }
}
