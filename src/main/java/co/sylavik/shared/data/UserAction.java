/*
 * Records one user action in the "useraction" table: the kind of habit event, when it happened,
 * and the ids of the user habit and ritual it belongs to. The action type is stored as the enum
 * constant's name and the date as epoch milliseconds; the getters and setters convert in both
 * directions and pass null through as null. The autoincrement id serves as the SquiDB row id.
 */
package co.sylavik.shared.data;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import co.sylavik.shared.data.enums.HabitEventType;
import objects.ToStringHelper;

public final class UserAction extends TableModel {
    public static final Property<?>[] columns = new Property<?>[5];

    public static final Table table = new Table(UserAction.class, columns, "useraction", null);

    public static final Property.LongProperty idColumn;

    /**
     * Holds the raw string; use getActionType and setActionType for the enum value.
     */
    public static final Property.EnumProperty<HabitEventType> actionTypeColumn;

    public static final Property.LongProperty dateColumn;

    public static final Property.LongProperty userHabitIdColumn;

    public static final Property.LongProperty ritualIdColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableModelName modelName = new TableModelName(UserAction.class, table.getName());
        idColumn = new Property.LongProperty(modelName, "id", "PRIMARY KEY AUTOINCREMENT");
        // Declare the autoincrement primary key in the table
        table.setRowIdProperty(idColumn);
        actionTypeColumn = new Property.EnumProperty<>(modelName, "actionType");
        dateColumn = new Property.LongProperty(modelName, "date");
        // These foreign ids have no accessors here; they are read and written through the column
        // properties.
        userHabitIdColumn = new Property.LongProperty(modelName, "userhabit_id");
        ritualIdColumn = new Property.LongProperty(modelName, "ritual_id");
        columns[0] = idColumn;
        columns[1] = actionTypeColumn;
        columns[2] = dateColumn;
        columns[3] = userHabitIdColumn;
        columns[4] = ritualIdColumn;
        defaultValues = new UserAction().newValuesStorage();
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public AbstractModel clone() {
        return (UserAction) super.clone();
    }

    @Override
    public Property.LongProperty getRowIdProperty() {
        return idColumn;
    }

    public long getId() {
        return super.getRowId();
    }

    @Override
    public TableModel setRowId(long id) {
        super.setRowId(id);
        return this;
    }

    public HabitEventType getActionType() {
        String actionType = get(actionTypeColumn);
        // valueOf needs the exact constant name, so a stored string that matches no HabitEventType
        // throws IllegalArgumentException.
        return actionType == null ? null : HabitEventType.valueOf(actionType);
    }

    public DateTime getDate() {
        // Null when unset; otherwise the stored milliseconds become a DateTime.
        return containsNonNullValue(UserAction.dateColumn) ? new DateTime(get(UserAction.dateColumn)) : null;
    }

    public void setActionType(HabitEventType actionType) {
        // Stores name(), the exact form getActionType parses back; null clears the column.
        String rawActionType = actionType == null ? null : actionType.name();
        set(actionTypeColumn, rawActionType);
    }

    public void setDate(DateTime date) {
        // A DateTime 1500 ms past the epoch is stored as 1500L; null clears the column.
        Long rawDate = date == null ? null : date.getMillis();
        set(dateColumn, rawDate);
    }

    @Override
    public String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        // Row id first and unlabelled, then the action type and date.
        helper.addLong(super.getRowId());
        helper.add(getActionType(), "actionType");
        helper.add(getDate(), "date");
        return helper.toString();
    }
}
