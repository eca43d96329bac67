package app.rituals;

import java.util.List;

import app.repository.AppComponent;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import presenter.BasePresenter;

/**
 * Presents a habit of a ritual on its RitualView: the ritual's habits are rendered once the ritual
 * loads (content4.TaskContinuation 24), and the shown habit is saved to the preferences with the
 * source that opened it (RitualCallbackDispatcher 0).
 */
public class RitualPresenter extends BasePresenter<RitualView> {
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
}
