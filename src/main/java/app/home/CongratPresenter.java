package app.home;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import presenter.BasePresenter;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Presenter for the congratulation screen; its view must be a RitualCongratView because the view
 * actions cast to it.
 */
public abstract class CongratPresenter extends BasePresenter<RitualCongratView> {

    /**
     * Load congrats screen data for the completed habit.
     *
     * @param completedAt time of completion
     */
    public abstract void loadCongrats(Ritual ritual, UserHabit user, List history, DateTime completedAt);

    public abstract void subscribe();

    public abstract void prepare(Ritual ritual);

}
