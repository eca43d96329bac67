/*
 * Stores rows in the local skillgoalhabitstat table that pair a skillGoal_id with a habitId. Each
 * row also holds firstDone and lastDone times as epoch milliseconds and a streak that defaults to
 * 0. Unlike the syncable models, the integer id column itself is the row id and is assigned by
 * AUTOINCREMENT. The time getters and setters convert between Joda DateTime and stored
 * milliseconds, and the constants at the end expose the same table and column objects under extra
 * names.
 */
package co.sylavik.shared.data;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import org.joda.time.DateTime;

import md0.EntryColumns;
import md0.EntryColumns.CoachingSeriesEntryColumn;
import md0.EntryColumns.LongColumn;
import md0.EntryColumns.StringColumn;
import md0.SquidTable;
import md0.TableDefinition;

public final class SkillGoalHabitStat extends TableModel {
    /**
     * Exactly 6 slots, 0 to 5, each assigned in the static block.
     */
    public static final EntryColumns<?> columns[] = new EntryColumns[6];
    public static final SquidTable table = new SquidTable(SkillGoalHabitStat.class, columns, "skillgoalhabitstat", null);
    public static final LongColumn idProperty;
    public static final StringColumn skillGoalIdProperty;
    public static final StringColumn habitIdProperty;
    public static final LongColumn firstDoneProperty;
    public static final LongColumn lastDoneProperty;
    public static final CoachingSeriesEntryColumn streakProperty;

    public static final ValuesStorage defaultValues;
    static {
        TableDefinition tableDefinition = new TableDefinition(SkillGoalHabitStat.class, table.getName());
        // id doubles as the row id: AUTOINCREMENT assigns it on insert, and setRowIdProperty
        // registers it with the table in place of a separate rowid column, which is also what
        // getRowIdProperty returns.
        idProperty = new LongColumn(tableDefinition, "id", "PRIMARY KEY AUTOINCREMENT");
        table.setRowIdProperty(idProperty);
        skillGoalIdProperty = new StringColumn(tableDefinition, "skillGoal_id");
        habitIdProperty = new StringColumn(tableDefinition, "habitId");
        firstDoneProperty = new LongColumn(tableDefinition, "firstDone");
        lastDoneProperty = new LongColumn(tableDefinition, "lastDone");
        streakProperty = new CoachingSeriesEntryColumn(tableDefinition, "streak", "DEFAULT 0");
        columns[0] = idProperty;
        columns[1] = habitIdProperty;
        columns[2] = lastDoneProperty;
        columns[3] = firstDoneProperty;
        columns[4] = streakProperty;
        columns[5] = skillGoalIdProperty;

        defaultValues = new SkillGoalHabitStat().newValuesStorage();
        // Repeats the DEFAULT 0 of the streak column, so an unsaved model also starts with a
        // streak of 0.
        defaultValues.h(streakProperty.getName(), 0);
    }

    public final DateTime getFirstDone() {
        // NULL or unset gives null; otherwise the milliseconds become a DateTime in the default
        // zone.
        Long result = containsNonNullValue(firstDoneProperty) ? get(firstDoneProperty) : null;
        return result == null?null: new DateTime(result);
    }

    public final DateTime getLastDone() {
        Long result = containsNonNullValue(lastDoneProperty) ? get(lastDoneProperty) : null;
        return result == null?null: new DateTime(result);
    }

    /**
     * Reads the row id through TableModel; this class does not override getRowId itself.
     */
    public final long currentRowId() {
        return super.getRowId();
    }

    @Override
    public final AbstractModel clone() {
        return (SkillGoalHabitStat)super.clone();
    }

    /**
     * Stores the instant as epoch milliseconds, e.g. one second past the epoch becomes 1000; null
     * writes NULL, which getFirstDone reads back as null, and setLastDone follows the same rule.
     */
    public final void setFirstDone(DateTime value) {
        set(firstDoneProperty, value == null ? null : value.getMillis());
    }

    public final void setLastDone(DateTime value) {
        set(lastDoneProperty, value == null ? null : value.getMillis());
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final LongColumn getRowIdProperty() {
        return idProperty;
    }

    @Override
    public final TableModel setRowId(long value) {
        super.setRowId(value);
        return this;
    }

    // The same table and columns under the names the goal-progress code reads them by.
    public static final SquidTable TABLE = table;
    /**
     * Static initializers run in textual order, so these aliases pick up the columns only because
     * they sit below the static block; placed above it, they would capture null. skillGoalId and
     * SKILLGOAL_ID, like habitId and HABIT_ID, are two names for the same column object.
     */
    public static final LongColumn ID = idProperty;
    public static final StringColumn skillGoalId = skillGoalIdProperty;
    public static final StringColumn SKILLGOAL_ID = skillGoalIdProperty;
    public static final StringColumn habitId = habitIdProperty;
    public static final StringColumn HABIT_ID = habitIdProperty;
    public static final CoachingSeriesEntryColumn STREAK = streakProperty;
}
