package skillgoal;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Merged consumer of several call sites, picked by kind. Kind 0 is given the goal screen's
 * ritual and shows the names of the habits it was handed (GoalFragment.showTabs) as added to
 * that ritual.
 */
public final class RitualHabitsConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public RitualHabitsConsumer(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                GoalFragment fragment = (GoalFragment) target;
                ArrayList<String> titles = new ArrayList<>();
                for (UserHabit habit : (List<UserHabit>) extra) {
                    titles.add(habit.getHabitName());
                }
                fragment.showItems(((Ritual) o).getName(), titles);
                return;
            }
            default:
                throw new IllegalStateException("Unknown RitualHabitsConsumer kind " + kind);
        }
    }
}
