/*
 * Row model for the tip table, holding a text id primary key, created and updated timestamps, a
 * name and a habit_id reference. It implements Syncable with an empty asset list and an updatedAt
 * converted to a DateTime, and its toString also prints any Habit attached to the instance as a
 * transitory value under the key "habit". The static block fills six column slots and sets no
 * column defaults.
 */
package co.sylavik.shared.data;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import util.ColumnRegistration;
import app.repository.Syncable;
import md0.EntryColumns;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;
import objects.ToStringHelper;

public final class Tip extends TableModel implements Syncable {
    /**
     * Six slots, one for each assignment in the static block; a new column needs both a larger
     * size and a new assignment.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[6];

    public static final SquidTable table = new SquidTable(Tip.class, columns, "tip", null);

    public static final LongColumn rowIdColumn;

    public static final ColumnDefinition idColumn;

    public static final LongColumn createdAtColumn;

    public static final LongColumn updatedAtColumn;

    public static final ColumnDefinition nameColumn;

    public static final ColumnDefinition habitIdColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition tableModelName = new TableDefinition(Tip.class, table.getName());
        rowIdColumn = new LongColumn(tableModelName, "rowid");
        idColumn = ColumnRegistration.registerAndCreate(table, rowIdColumn, tableModelName, "id", "PRIMARY KEY");
        createdAtColumn = new LongColumn(tableModelName, "createdAt");
        updatedAtColumn = new LongColumn(tableModelName, "updatedAt");
        nameColumn = new ColumnDefinition(tableModelName, "name");
        // The SQL name uses an underscore, unlike the camelCase names of the other columns, so raw
        // queries must refer to habit_id.
        habitIdColumn = new ColumnDefinition(tableModelName, "habit_id");
        columns[0] = rowIdColumn;
        columns[1] = idColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = nameColumn;
        columns[5] = habitIdColumn;
        defaultValues = new Tip().newValuesStorage();
    }

    @Override
    public final String getUid() {
        return get(idColumn);
    }

    @Override
    public final List<String> getAssetList() {
        // A tip has no asset columns, so this returns an immutable empty list; a caller that tries
        // to add to it gets UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public final AbstractModel clone() {
        return (Tip) super.clone();
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final long getRowId() {
        return super.getRowId();
    }

    @Override
    public final LongColumn getRowIdProperty() {
        return rowIdColumn;
    }

    @Override
    public final TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    @Override
    public final String toString() {
        ToStringHelper.Builder fieldsBuilder = ToStringHelper.newHelper(this);
        fieldsBuilder.add(getUid(), "id");
        fieldsBuilder.add(get(nameColumn), "name");
        // The habit is held as a transitory value rather than in a column. The cast throws
        // ClassCastException if something other than a Habit was stored under "habit", and null is
        // printed when nothing is set.
        fieldsBuilder.add(hasTransitory("habit") ? (Habit) getTransitory("habit") : null, "habit");
        return fieldsBuilder.toString();
    }

    @Override
    public final DateTime getUpdatedAt() {
        // Returns null when updatedAt is missing or null; otherwise the epoch milliseconds become
        // a DateTime in the default time zone.
        Long millis = null;
        if (containsNonNullValue(updatedAtColumn)) {
            millis = get(updatedAtColumn);
        }
        return millis != null ? new DateTime(millis) : null;
    }
}
