package app.rituals;

import java.util.List;

import app.repository.AppComponent;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import app.task.Task2;

/**
 * Presents a habit of a ritual on its RitualView: the ritual's habits are rendered once the ritual
 * loads (content4.TaskContinuation 24), and the shown habit is saved to the preferences with the
 * source that opened it (RitualCallbackDispatcher 0).
 */
public class RitualPresenter extends RitualBasePresenter {
    public final AppComponent appComponent;
    public final HabitPreferences preferences;
    public final Renderer renderer;
    public Habit habit;
    public String source;
    /** The ritual and its habits as RitualLoadTask last loaded them. */
    public Ritual ritual;
    public List<UserHabit> habits;

    public RitualPresenter(AppComponent appComponent, HabitPreferences preferences, Renderer renderer) {
        this.appComponent = appComponent;
        this.preferences = preferences;
        this.renderer = renderer;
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

    // Adding the habit to the ritual (the screen's add button), the screen's stop and the exit after
    // the subscribe dialog: no caller shows what they do.
    @Override
    public void onStart() {
        throw new UnsupportedOperationException("RitualPresenter.onStart");
    }

    @Override
    public void onStop() {
        throw new UnsupportedOperationException("RitualPresenter.onStop");
    }

    @Override
    public void confirmExit() {
        throw new UnsupportedOperationException("RitualPresenter.confirmExit");
    }
}
