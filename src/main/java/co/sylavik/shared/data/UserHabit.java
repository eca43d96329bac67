package co.sylavik.shared.data;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import objects.ToStringHelper;

/**
 * Holds one user's copy of a habit in the "userhabit" table: its position, counters and last times
 * for done, skip and snooze, a streak, countdown settings, a soft-delete flag and links to a habit
 * and a ritual. Times are stored as epoch milliseconds and read back as Joda DateTime or null. The
 * linked Habit and Ritual objects live only as transitory values on the instance, while the ritual
 * id is also stored in a column. Countdown settings fall back to the attached habit when the row's
 * own column is null, so those reads need a habit attached.
 */
public final class UserHabit extends TableModel {
    public static final Property<?>[] columns = new Property<?>[17];

    public static final Table table = new Table(UserHabit.class, columns, "userhabit", null);

    public static final Property.LongProperty idColumn;

    public static final Property.IntegerProperty positionColumn;

    public static final Property.IntegerProperty nbSkipColumn;

    public static final Property.LongProperty lastSkipColumn;

    public static final Property.IntegerProperty nbDoneColumn;

    public static final Property.LongProperty lastDoneColumn;

    public static final Property.IntegerProperty nbSnoozeColumn;

    public static final Property.LongProperty lastSnoozeColumn;

    public static final Property.IntegerProperty streakColumn;

    public static final Property.LongProperty createdAtColumn;

    public static final Property.LongProperty updatedAtColumn;

    public static final Property.StringProperty habitIdColumn;

    public static final Property.LongProperty ritualIdColumn;

    public static final Property.BooleanProperty countDownEnabledColumn;

    public static final Property.IntegerProperty countDownValueColumn;

    public static final Property.BooleanProperty isDeletedColumn;

    public static final Property.LongProperty validUntilDateColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableModelName modelName = new TableModelName(UserHabit.class, table.getName());
        idColumn = new Property.LongProperty(modelName, "id", "PRIMARY KEY AUTOINCREMENT");
        // Declare the autoincrement primary key in the table
        table.setRowIdProperty(idColumn);
        positionColumn = new Property.IntegerProperty(modelName, "position");
        nbSkipColumn = new Property.IntegerProperty(modelName, "nbSkip", "DEFAULT 0");
        lastSkipColumn = new Property.LongProperty(modelName, "lastSkip");
        nbDoneColumn = new Property.IntegerProperty(modelName, "nbDone", "DEFAULT 0");
        lastDoneColumn = new Property.LongProperty(modelName, "lastDone");
        nbSnoozeColumn = new Property.IntegerProperty(modelName, "nbSnooze", "DEFAULT 0");
        lastSnoozeColumn = new Property.LongProperty(modelName, "lastSnooze");
        streakColumn = new Property.IntegerProperty(modelName, "streak", "DEFAULT 0");
        createdAtColumn = new Property.LongProperty(modelName, "createdAt");
        updatedAtColumn = new Property.LongProperty(modelName, "updatedAt");
        habitIdColumn = new Property.StringProperty(modelName, "habit_id");
        ritualIdColumn = new Property.LongProperty(modelName, "ritual_id");
        // No SQL default here or on the countdown value: a null column means the habit's setting
        // applies.
        countDownEnabledColumn = new Property.BooleanProperty(modelName, "countDownEnabled");
        countDownValueColumn = new Property.IntegerProperty(modelName, "countDownValue");
        isDeletedColumn = new Property.BooleanProperty(modelName, "isDeleted", "DEFAULT 0");
        validUntilDateColumn = new Property.LongProperty(modelName, "validUntilDate");

        columns[0] = idColumn;
        columns[1] = positionColumn;
        columns[2] = nbSkipColumn;
        columns[3] = lastSkipColumn;
        columns[4] = nbDoneColumn;
        columns[5] = lastDoneColumn;
        columns[6] = nbSnoozeColumn;
        columns[7] = lastSnoozeColumn;
        columns[8] = streakColumn;
        columns[9] = createdAtColumn;
        columns[10] = updatedAtColumn;
        columns[11] = habitIdColumn;
        columns[12] = ritualIdColumn;
        columns[13] = countDownEnabledColumn;
        columns[14] = countDownValueColumn;
        columns[15] = isDeletedColumn;
        columns[16] = validUntilDateColumn;

        // Seeds the same zero counters and false delete flag that the SQL defaults give, so a
        // model not yet saved reads them too; position, times, ids and countdown settings stay
        // unset.
        defaultValues = new UserHabit().newValuesStorage();
        defaultValues.put(nbSkipColumn.getName(), 0);
        defaultValues.put(nbDoneColumn.getName(), 0);
        defaultValues.put(nbSnoozeColumn.getName(), 0);
        defaultValues.put(streakColumn.getName(), 0);
        defaultValues.put(isDeletedColumn.getName(), false);
    }

    public DateTime getCreatedAt() {
        // Null when unset; otherwise epoch milliseconds become a DateTime. The three getters below
        // follow the same rule.
        return containsNonNullValue(UserHabit.createdAtColumn) ? new DateTime(get(UserHabit.createdAtColumn)) : null;
    }

    public DateTime getLastDone() {
        return containsNonNullValue(UserHabit.lastDoneColumn) ? new DateTime(get(UserHabit.lastDoneColumn)) : null;
    }

    public DateTime getLastSkip() {
        return containsNonNullValue(UserHabit.lastSkipColumn) ? new DateTime(get(UserHabit.lastSkipColumn)) : null;
    }

    public DateTime getLastSnooze() {
        return containsNonNullValue(UserHabit.lastSnoozeColumn) ? new DateTime(get(UserHabit.lastSnoozeColumn)) : null;
    }

    public String getHabitId() {
        return get(habitIdColumn);
    }

    public Integer getPosition() {
        return get(positionColumn);
    }

    public Ritual getRitual() {
        // Only the ritual attached to this instance by setRitual; it is not looked up from the
        // stored ritual id, so it is null unless one was attached.
        return hasTransitory("ritual") ? (Ritual) getTransitory("ritual") : null;
    }

    public Long getRitualId() {
        return get(ritualIdColumn);
    }

    public long getId() {
        return super.getRowId();
    }

    public final long getRowIdValue() {
        // Same value as getId and getRowId.
        return super.getRowId();
    }

    public boolean isCountDownEnabled() {
        // Uses the row's own flag when non-null, otherwise the attached habit's setting; with the
        // column null a habit must be attached, since getHabit would return null, and the habit's
        // value is unboxed to boolean.
        return containsNonNullValue(UserHabit.countDownEnabledColumn) ? get(UserHabit.countDownEnabledColumn) : getHabit().get(Habit.countDownEnabled);
    }

    public Integer getCountDownValue() {
        // Same fallback as isCountDownEnabled, but the Integer is returned as is and may be null;
        // a column value of 30 wins over whatever the habit holds.
        return containsNonNullValue(UserHabit.countDownValueColumn) ? get(UserHabit.countDownValueColumn) : getHabit().get(Habit.countDownValue);
    }

    public String getHabitName() {
        // Returns null when no habit is attached instead of failing.
        return getHabit() == null ? null : getHabit().getName();
    }

    /**
     * Return the habit attached to this user habit as a transitory value, or null if none is attached.
     */
    public Habit getHabit() {
        return hasTransitory("habit") ? (Habit) getTransitory("habit") : null;
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public AbstractModel clone() {
        return (UserHabit) super.clone();
    }

    @Override
    public Property.LongProperty getRowIdProperty() {
        return idColumn;
    }

    @Override
    public TableModel setRowId(long id) {
        super.setRowId(id);
        return this;
    }

    public void setCreatedAt(DateTime createdAt) {
        // Stores epoch milliseconds; null clears the column. setLastDone and setUpdatedAt below do
        // the same.
        Long rawCreatedAt = createdAt == null ? null : createdAt.getMillis();
        set(createdAtColumn, rawCreatedAt);
    }

    public void setLastDone(DateTime lastDone) {
        Long rawLastDone = lastDone == null ? null : lastDone.getMillis();
        set(lastDoneColumn, rawLastDone);
    }

    public void setUpdatedAt(DateTime updatedAt) {
        Long rawUpdatedAt = updatedAt == null ? null : updatedAt.getMillis();
        set(updatedAtColumn, rawUpdatedAt);
    }

    /**
     * Passes the value through unchanged, so null clears the streak.
     */
    public void setStreak(Integer streak) {
        set(streakColumn, streak);
    }

    public void setRitual(Ritual ritual) {
        // Keeps the object and its id together so getRitual and the stored ritual id agree; ritual
        // must not be null, as its id is read next.
        putTransitory("ritual", ritual);
        // The primitive long id is boxed for the column.
        Long ritualId = ritual.getRowIdValue();
        set(ritualIdColumn, ritualId);
    }

    @Override
    public String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        // Row id first, then the habit name, habit and ritual when attached.
        helper.addLong(super.getRowId());
        helper.add(getHabitName(), "name");
        helper.add(getHabit(), "habit");
        helper.add(getRitual(), "ritual");
        return helper.toString();
    }

}
