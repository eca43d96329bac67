package habitdetail;

import presenter.BasePresenter;

/**
 * Loads a habit for its HabitView, which shows it with the current value of config
 * (RitualCallbackDispatcher 7).
 */
public class HabitPresenter extends BasePresenter<HabitView> {
    public final Config config;

    public HabitPresenter(Config config) {
        this.config = config;
    }

    /** The value the habit is shown with. */
    public interface Config {
        Object getValue();
    }
}
