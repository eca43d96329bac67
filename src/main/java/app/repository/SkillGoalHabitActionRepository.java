package app.repository;

import app.database.AppDatabase;
import md0.b0_2;
import co.sylavik.shared.data.SkillGoalHabitAction;
import co.sylavik.shared.data.SkillGoalHabitStat;

import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The audit rows of skill goal progress: one SkillGoalHabitAction per habit record, each pointing
 * at its SkillGoalHabitStat. Rows read back carry their stat as the transitory
 * "skillGoalHabitStat".
 */
public final class SkillGoalHabitActionRepository {
    public final AppDatabase database;

    public SkillGoalHabitActionRepository(AppDatabase database) {
        this.database = database;
    }

    /** The actions recorded for one habit stat. */
    public List<SkillGoalHabitAction> queryByGoalId(SkillGoalHabitStat habitStat) {
        b0_2 query = new b0_2(SkillGoalHabitAction.PROPERTIES);
        query.where(SkillGoalHabitAction.SKILLGOALHABITSTAT_ID.eq(habitStat.currentRowId()));
        return toList(database.K(SkillGoalHabitAction.class, query));
    }

    /** Reads every row of the cursor and closes it; each stat is looked up once. */
    public List<SkillGoalHabitAction> toList(SquidCursor<SkillGoalHabitAction> cursor) {
        List<SkillGoalHabitAction> actions = new ArrayList<>();
        Map<Long, SkillGoalHabitStat> stats = new HashMap<>();
        try {
            while (cursor.moveToNext()) {
                SkillGoalHabitAction action = new SkillGoalHabitAction();
                action.readPropertiesFromCursor(cursor);
                Long statId = action.get(SkillGoalHabitAction.SKILLGOALHABITSTAT_ID);
                if (statId != null) {
                    SkillGoalHabitStat stat = stats.get(statId);
                    if (stat == null) {
                        stat = database.p(SkillGoalHabitStat.class, SkillGoalHabitStat.ID.eq(statId), new md0.EntryColumns[0]);
                        stats.put(statId, stat);
                    }
                    if (stat != null) {
                        action.putTransitory("skillGoalHabitStat", stat);
                    }
                }
                actions.add(action);
            }
        } finally {
            cursor.close();
        }
        return actions;
    }
}
