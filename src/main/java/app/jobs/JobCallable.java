package app.jobs;

import app.datasync.SyncTaskHandler;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Background job that runs one of several behaviours, selected by {@code kind}, on
 * {@code target}; {@code first} and {@code second} are the values the chosen behaviour reads.
 */
public final class JobCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Each branch casts target and the values to its own types, so a mismatch fails with
     * ClassCastException; a kind without a branch throws IllegalStateException.
     */
    public JobCallable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 4: {
                // Finds the goal's ritual and the user habits of the goal in it, which the view
                // gets after this job (SyncTaskHandler's continuation).
                SyncTaskHandler handler = (SyncTaskHandler) this.target;
                RitualType ritualType = (RitualType) this.first;
                SkillGoal skillGoal = (SkillGoal) this.second;
                Ritual ritual = handler.contentRepository.findForType(ritualType);
                List<String> habitIds = skillGoal.getHabitIds();
                ArrayList<UserHabit> goalHabits = new ArrayList<>();
                if (ritual != null) {
                    for (Object item : handler.progressRepository.findByRitual(ritual.getRowIdValue())) {
                        UserHabit userHabit = (UserHabit) item;
                        if (habitIds.contains(userHabit.getHabitId())) {
                            goalHabits.add(userHabit);
                        }
                    }
                }
                handler.pendingSync = ritual;
                handler.pendingItems = goalHabits;
                return null;
            }
            default:
                throw new IllegalStateException("JobCallable: no branch for kind " + this.kind);
        }
    }
}
