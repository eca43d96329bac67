package habitlist;

import java.util.ArrayList;
import java.util.List;

import co.sylavik.shared.data.UserHabit;

import presenter.BasePresenter;

/**
 * Keeps the user's habits in the order its HabitListView shows them.
 */
public class HabitListPresenter extends BasePresenter<HabitListView> {
    public final List<UserHabit> userHabits = new ArrayList<>();
}
