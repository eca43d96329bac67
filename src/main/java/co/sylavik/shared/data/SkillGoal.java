/*
 * Maps a row of the "skillgoal" table to a Syncable model describing a goal. The goal has a title,
 * a description, a target value, a SkillGoalType and a RitualType stored by name, a
 * comma-separated list of habit ids, a share image URL, a completion-rate figure and a flag.
 * Progress is not a column: getCurrentValue reads it from the transitory "currentValue" and falls
 * back to 0, just as getTargetValue does for a null value. No file is resolved from this model, so
 * its asset list is empty.
 */
package co.sylavik.shared.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import schema.SchemaHelper;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.SkillGoalType;
import co.sylavik.shared.data.enums.RitualType;
import app.repository.Syncable;

public final class SkillGoal extends com.yahoo.squidb.data.TableModel
  implements Syncable {
    // Filled in the static block below, after the table has been created.
    public static final md0.a0_2<?>[] columns = new md0.a0_2[13];
    public static final md0.f0_2 table = new md0.f0_2(SkillGoal.class, columns, "skillgoal", null);
    public static final md0.a0_2.d_2 rowIdColumn;
    public static final md0.a0_2.g_2 idColumn;
    public static final md0.a0_2.d_2 createdAtColumn;
    public static final md0.a0_2.d_2 updatedAtColumn;
    public static final md0.a0_2.g_2 titleColumn;
    public static final md0.a0_2.g_2 descriptionColumn;
    public static final md0.a0_2.c_2 valueColumn;
    public static final md0.a0_2.b_2<SkillGoalType> typeColumn;
    public static final md0.a0_2.g_2 habitIdsColumn;
    public static final md0.a0_2.b_2<RitualType> ritualTypeColumn;
    public static final md0.a0_2.g_2 shareImageUrlColumn;
    public static final md0.a0_2.c_2 completionRateGoalColumn;
    public static final md0.a0_2.a_2 removePreviousGoalHabitsColumn;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    public final String getDescription() {
        return get(descriptionColumn);
    }

    public final List<String> getHabitIds() {
        // Splits the stored text on commas: "a,b" gives [a, b], "" gives one empty string,
        // trailing empty pieces such as the last one in "a,b," are dropped, and a null column
        // makes split throw NullPointerException. The result is fixed in size and backed by the
        // split array.
        return Arrays.asList(get(habitIdsColumn).split(","));
    }

    public final RitualType getRitualType() {
        String ritualTypeString = get(ritualTypeColumn);
        // Null stays null; a name with no RitualType constant makes valueOf throw
        // IllegalArgumentException.
        return ritualTypeString
                == null
                ? null
                : RitualType.valueOf(ritualTypeString);
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (co.sylavik.shared.data.SkillGoal) super.clone();
    }

    public final String getTitle() {
        return get(titleColumn);
    }

    public final SkillGoalType getType() {
        String goalTypeString = get(typeColumn);
        // Same rule as getRitualType, checked against the SkillGoalType constants.
        return goalTypeString
                == null
                ? null
                : SkillGoalType.valueOf(goalTypeString);
    }

    public final Integer getValue() {
        return get(valueColumn);
    }

    /**
     * The progress reached towards the goal; it is not stored in the table, so it is carried as
     * the transitory "currentValue" by whoever counted it, and is 0 until then.
     */
    public final int getCurrentValue() {
        // The cast unboxes the value, so a non-Integer under the key throws ClassCastException and
        // a null stored value throws NullPointerException.
        return hasTransitory("currentValue") ? ((Integer) getTransitory("currentValue")) : 0;
    }

    /** The value the goal asks for. */
    public final int getTargetValue() {
        Integer value = getValue();
        // Unboxes only after the null check: a stored 7 returns 7, and a null column returns 0
        // instead of throwing.
        return value != null ? value : 0;
    }

    @Override
    public final List<String> getAssetList() {
        // The shared immutable empty list; callers cannot add to it.
        return Collections.emptyList();
    }

    @Override
    public final com.yahoo.squidb.data.ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final long getRowId() {
        return super.getRowId();
    }

    @Override
    public final md0.a0_2.d_2 getRowIdProperty() {
        return rowIdColumn;
    }

    @Override
    public final String getUid() {
        return get(idColumn);
    }

    @Override
    public final DateTime getUpdatedAt() {
        Long updatedAt = containsNonNullValue(updatedAtColumn)
                ? get(updatedAtColumn)
                : null;
        return updatedAt
                != null
                ? new DateTime(updatedAt)
                : null;
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    @Override
    public final String toString() {
        // Only the text id and the title go into the result, each under its own label.
        r80.i_2.a_2 helper = r80.i_2.b(this);
        helper.c((Object) this.getUid(), "id");
        helper.c((Object) this.getTitle(), "title");
        return helper.toString();
    }

    static {
        md0.g0_2 skillGoal = new md0.g0_2(SkillGoal.class, table.f());
        rowIdColumn = new md0.a0_2.d_2(skillGoal, "rowid");
        idColumn = SchemaHelper.registerAndCreate(table,
                rowIdColumn,
                skillGoal,
                "id",
                "PRIMARY KEY");
        createdAtColumn
                = new md0.a0_2.d_2(skillGoal, "createdAt");
        updatedAtColumn
                = new md0.a0_2.d_2(skillGoal, "updatedAt");
        titleColumn
                = new md0.a0_2.g_2(skillGoal, "title");
        descriptionColumn
                = new md0.a0_2.g_2(skillGoal, "description");
        valueColumn
                = new md0.a0_2.c_2(skillGoal, "value");
        typeColumn
                = new md0.a0_2.b_2<>(skillGoal, "type");
        habitIdsColumn
                = new md0.a0_2.g_2(skillGoal, "habitIds");
        ritualTypeColumn
                = new md0.a0_2.b_2<>(skillGoal, "ritualType");
        shareImageUrlColumn
                = new md0.a0_2.g_2(skillGoal, "shareImageUrl");
        completionRateGoalColumn
                = new md0.a0_2.c_2(skillGoal, "completionRateGoal");
        // The only column with a DEFAULT; defaultValues below repeats it as Boolean.FALSE.
        removePreviousGoalHabitsColumn
                = new md0.a0_2.a_2(skillGoal, "removePreviousGoalHabits", "DEFAULT 0");
        columns[0] = rowIdColumn;
        columns[1] = idColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = titleColumn;
        columns[5] = descriptionColumn;
        columns[6] = valueColumn;
        columns[7] = typeColumn;
        columns[8] = habitIdsColumn;
        columns[9] = ritualTypeColumn;
        columns[10] = shareImageUrlColumn;
        columns[11] = completionRateGoalColumn;
        columns[12] = removePreviousGoalHabitsColumn;
        // Built after every column is assigned; removePreviousGoalHabits is the only column that
        // gets a default entry.
        defaultValues = (new SkillGoal()).newValuesStorage();
        defaultValues.put(removePreviousGoalHabitsColumn.f(),
                Boolean.FALSE);
    }

    /**
     * These aliases follow the static block, where the blank finals they copy are assigned, and
     * each refers to the same column object as its source field.
     */
    public static final md0.a0_2.g_2 HABIT_IDS = habitIdsColumn;
    /** How many of the goal's habits a day needs for the completion-rate types. */
    public static final md0.a0_2.c_2 MIN_HABITS_PER_DAY = completionRateGoalColumn;
}
