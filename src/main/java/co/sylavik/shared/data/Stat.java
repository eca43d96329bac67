/*
 * Row model for the stat table, where each row records a value and a secondary value against a
 * key, a date, a type, an object id and a parent id. Its row id is the id column itself, declared
 * PRIMARY KEY AUTOINCREMENT and installed through table.setRowIdProperty, so the table has no
 * separate rowid column. The static block fills eight column slots and defaults both numeric
 * values to 0. A second set of static fields after the methods exposes the same column objects
 * under other names.
 */
package co.sylavik.shared.data;

import co.sylavik.shared.data.enums.StatType;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import md0.EntryColumns;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.EnumColumn;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;

public final class Stat extends TableModel {

    public static final EntryColumns<?>[] columns = new EntryColumns<?>[8];

    public static final SquidTable table = new SquidTable(Stat.class, columns, "stat", null);

    public static final LongColumn idColumn;

    public static final ColumnDefinition dateColumn;

    public static final EnumColumn<StatType> statTypeColumn;

    public static final LongColumn objectIdColumn;

    public static final ColumnDefinition keyColumn;

    public static final LongColumn valueColumn;

    public static final LongColumn value2Column;

    public static final LongColumn parentIdColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition tableModelName = new TableDefinition(Stat.class, table.getName());
        idColumn = new LongColumn(tableModelName, "id", "PRIMARY KEY AUTOINCREMENT");
        // Makes id the row id column, which is why getRowIdProperty returns idColumn and getId can
        // read super.getRowId().
        table.setRowIdProperty(idColumn);
        dateColumn = new ColumnDefinition(tableModelName, "date");
        statTypeColumn = new EnumColumn<>(tableModelName, "statType");
        objectIdColumn = new LongColumn(tableModelName, "objectId");
        // key is the only column declared NOT NULL, so SQLite rejects an insert that leaves it
        // null.
        keyColumn = new ColumnDefinition(tableModelName, "key", "NOT NULL");
        valueColumn = new LongColumn(tableModelName, "value", "DEFAULT 0");
        value2Column = new LongColumn(tableModelName, "value2", "DEFAULT 0");
        parentIdColumn = new LongColumn(tableModelName, "parentId");
        columns[0] = idColumn;
        columns[1] = dateColumn;
        columns[2] = statTypeColumn;
        columns[3] = objectIdColumn;
        columns[4] = keyColumn;
        columns[5] = valueColumn;
        columns[6] = value2Column;
        columns[7] = parentIdColumn;
        defaultValues = new Stat().newValuesStorage();
        defaultValues.d(0L, valueColumn.getName());
        defaultValues.d(0L, value2Column.getName());
    }

    //region [Getter & Setter]

    public final String getDate() {
        return get(dateColumn);
    }

    public final Long getValue() {
        // Returns a boxed Long, so a caller must check for null before unboxing.
        return get(valueColumn);
    }

    public final long getId(){
        // Returns the same value as getRowId, since id is the row id column.
        return super.getRowId();
    }

    //endregion [Getter & Setter]

    @Override
    public final AbstractModel clone() {
        return (Stat) super.clone();
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final LongColumn getRowIdProperty() {
        return idColumn;
    }

    @Override
    public final TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    public final void setValue(Long value) {
        set(valueColumn, value);
    }

    // The same columns under the names the stats recorder reads them by.
    public static final EntryColumns<?>[] PROPERTIES = columns;
    /**
     * These aliases are declared after the static block, so each one is read after its column is
     * assigned. PROPERTIES holds the same array object as columns, so writes through one are
     * visible through the other.
     */
    public static final ColumnDefinition DATE = dateColumn;
    public static final EnumColumn<StatType> TYPE = statTypeColumn;
    public static final LongColumn CONDITION_ID = objectIdColumn;
    public static final ColumnDefinition KEY = keyColumn;
    public static final LongColumn VALUE = valueColumn;
    public static final LongColumn SECONDARY_VALUE = value2Column;
    public static final LongColumn CONDITION_OBJECT_ID = parentIdColumn;
}
