/*
 * Loads the SkillGoalHabitAction rows linked to one SkillGoalHabitStat and attaches each action's
 * stat record to it. queryByGoalId selects actions by the stat's current row id and passes the
 * cursor to readCursor. readCursor builds each action and looks up its stat through
 * statRepository's database, storing it as the "skillGoalHabitStat" transitory value.
 */
package app.repository;

import app.database.AppDatabase;
import md0.b0_2;
import co.sylavik.shared.data.SkillGoalHabitAction;
import co.sylavik.shared.data.SkillGoalHabitStat;

import java.util.ArrayList;

import com.yahoo.squidb.data.SquidCursor;

public final class SkillGoalStatRepository {
    public final AppDatabase database;
    public final SkillGoalHabitStatRepository statRepository;

    public SkillGoalStatRepository(AppDatabase database, SkillGoalHabitStatRepository repository) {
        this.database = database;
        this.statRepository = repository;
    }

    public final ArrayList queryByGoalId(SkillGoalHabitStat stat) {
        final b0_2 query = new b0_2(SkillGoalHabitAction.columns);
        query.where(SkillGoalHabitAction.skillGoalHabitStatIdColumn.eq(stat.currentRowId()));
        return readCursor(database.query(SkillGoalHabitAction.class, query));
    }

    public final ArrayList readCursor(SquidCursor cursor) {
        final ArrayList actions = new ArrayList<SkillGoalHabitAction>();
        try {
            // The cursor is closed in finally even if reading or the stat lookup throws.
            while(cursor.moveToNext()) {
                SkillGoalHabitAction action = new SkillGoalHabitAction();
                action.readPropertiesFromCursor(cursor);
                // Actions with no stat id are still added, only without the "skillGoalHabitStat"
                // transitory value.
                if (action.get(SkillGoalHabitAction.skillGoalHabitStatIdColumn) != null) {
                    Long rowId = action.get(SkillGoalHabitAction.skillGoalHabitStatIdColumn);
                    statRepository.getClass();
                    SkillGoalHabitStat skillGoalHabitStat = statRepository.database.find(SkillGoalHabitStat.class, (long) rowId, SkillGoalHabitStat.columns);
                    action.putTransitory("skillGoalHabitStat", skillGoalHabitStat);
                }
                actions.add(action);
            }
        } finally {
            cursor.close();
        }
        return actions;
    }
}
