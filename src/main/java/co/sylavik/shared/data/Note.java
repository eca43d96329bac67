/*
 * Maps a note row in the "note" table, keyed by an autoincrement id that doubles as the SquiDB row
 * id. The static field initializers create the five-slot column array and the table before the
 * static block runs, and the block then creates and registers each column. Getters convert stored
 * values on read: the creation time from epoch milliseconds into a Joda DateTime, and the habit
 * from an in-memory transitory value rather than a stored column.
 */
package co.sylavik.shared.data;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import objects.ToStringHelper;

public final class Note extends TableModel {

    /**
     * Shared with the table below; its five slots stay null until the static block fills them.
     */
    public static final Property<?>[] columns = new Property<?>[5];

    public static final Table table = new Table(Note.class, columns, "note", null);

    public static final Property.LongProperty idColumn;

    public static final Property.LongProperty createdAtColumn;

    public static final Property.LongProperty updatedAtColumn;

    public static final Property.StringProperty habitIdColumn;

    public static final Property.StringProperty descriptionColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableModelName modelName = new TableModelName(Note.class, table.getName());
        idColumn = new Property.LongProperty(modelName, "id", "PRIMARY KEY AUTOINCREMENT");
        // Declare the autoincrement primary key in the table
        table.setRowIdProperty(idColumn);
        createdAtColumn = new Property.LongProperty(modelName, "createdAt");
        updatedAtColumn = new Property.LongProperty(modelName, "updatedAt");
        habitIdColumn = new Property.StringProperty(modelName, "habit_id");
        descriptionColumn = new Property.StringProperty(modelName, "description");
        columns[0] = idColumn;
        columns[1] = createdAtColumn;
        columns[2] = updatedAtColumn;
        columns[3] = habitIdColumn;
        columns[4] = descriptionColumn;
        defaultValues = new Note().newValuesStorage();
    }

    public DateTime getCreatedAt() {
        // Null when the column is missing or null; otherwise the stored millisecond count becomes
        // a DateTime, so 0 gives the Unix epoch.
        return containsNonNullValue(Note.createdAtColumn) ? new DateTime(get(Note.createdAtColumn)) : null;
    }


    public String getHabitId() {
        return get(habitIdColumn);
    }

    public String getDescription() {
        return get(descriptionColumn);
    }

    /**
     * Return the habit attached to this note as a transitory value, or null if none is attached.
     */
    public Habit getHabit() {
        // Transitory values live only on this instance and are not written with the row.
        return hasTransitory("habit") ? (Habit) getTransitory("habit") : null;
    }

    public long getId() {
        // Same value as getRowId, since idColumn is the row id property.
        return super.getRowId();
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public AbstractModel clone() {
        return (Note) super.clone();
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

    @Override
    public String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        // The row id is added unlabelled, followed by the description and any attached habit.
        helper.addLong(super.getRowId());
        helper.add(getDescription(), "description");
        helper.add(getHabit(), "habit");
        return helper.toString();
    }

}
