/*
 * Maps a row of the "skillgoalhabitaction" table to a model holding a date and a
 * skillGoalHabitStat_id reference. The row is keyed by an auto-incrementing id, which is also its
 * row id property. The class is not Syncable, so it has no text id, update time or asset list. The
 * date is stored as epoch milliseconds and read back as a Joda DateTime, or as null when unset.
 */
package co.sylavik.shared.data;

import org.joda.time.DateTime;

public final class SkillGoalHabitAction extends com.yahoo.squidb.data.TableModel {
    // Filled in the static block below, after the table has been created.
    public static final md0.a0_2<?>[] columns = new md0.a0_2[3];
    public static final md0.f0_2 table = new md0.f0_2(SkillGoalHabitAction.class, columns, "skillgoalhabitaction", null);
    public static final md0.a0_2.d_2 idColumn;
    public static final md0.a0_2.d_2 dateColumn;
    public static final md0.a0_2.d_2 skillGoalHabitStatIdColumn;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    public final DateTime getDate() {
        // The non-null check keeps an unset date from being converted; a stored 0 would give the
        // epoch instant.
        Long date = containsNonNullValue(dateColumn)
                ? get(dateColumn)
                : null;
        return date
                != null
                ? new DateTime(date)
                : null;
    }

    public final long getRowIdValue() {
        return super.getRowId();
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (co.sylavik.shared.data.SkillGoalHabitAction) super.clone();
    }

    @Override
    public final com.yahoo.squidb.data.ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final md0.a0_2.d_2 getRowIdProperty() {
        return idColumn;
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    static {
        md0.g0_2 skillGoalHabitAction = new md0.g0_2(SkillGoalHabitAction.class,
                table.f());
        // The AUTOINCREMENT primary key is passed to table.j next, and getRowIdProperty returns
        // it.
        idColumn
                = new md0.a0_2.d_2(skillGoalHabitAction,
                "id",
                "PRIMARY KEY AUTOINCREMENT");
        table.j(idColumn);
        dateColumn
                = new md0.a0_2.d_2(skillGoalHabitAction, "date");
        skillGoalHabitStatIdColumn
                = new md0.a0_2.d_2(skillGoalHabitAction, "skillGoalHabitStat_id");
        columns[0] = idColumn;
        columns[1] = dateColumn;
        columns[2] = skillGoalHabitStatIdColumn;
        // No column here declares a DEFAULT, so defaultValues gets no entries.
        defaultValues = (new SkillGoalHabitAction()).newValuesStorage();
    }

    /**
     * These must stay after the static block, where the fields they copy are assigned; PROPERTIES
     * is the columns array itself.
     */
    public static final md0.a0_2<?>[] PROPERTIES = columns;
    public static final md0.a0_2.d_2 DATE = dateColumn;
    public static final md0.a0_2.d_2 SKILLGOALHABITSTAT_ID = skillGoalHabitStatIdColumn;
}
