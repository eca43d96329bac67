/*
 * Row model for a typed key-value table whose rows are identified by the pair of name and kvsKey,
 * declared as a table-level composite primary key in the SquidTable constructor. Each row carries
 * a KeyValueType enum stored by constant name and a text value that may be null. The static block
 * builds four columns besides rowid, three of them NOT NULL, and leaves defaultValues with no
 * entries.
 */
package co.sylavik.shared.data;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import util.ColumnRegistration;
import md0.EntryColumns;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.EnumColumn;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;
import objects.ToStringHelper;

public final class KeyValueStorage extends TableModel {
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[5];

    public static final SquidTable table = new SquidTable(KeyValueStorage.class, columns,
            "keyvaluestorage", "PRIMARY KEY(name, kvsKey)");

    public static final LongColumn rowIdColumn;

    /**
     * Part of the composite primary key together with name.
     */
    public static final ColumnDefinition kvsKeyColumn;

    public static final ColumnDefinition nameColumn;

    public static final EnumColumn<KeyValueType> typeColumn;

    public static final ColumnDefinition valueColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition tableModelName = new TableDefinition(KeyValueStorage.class, table.getName());
        rowIdColumn = new LongColumn(tableModelName, "rowid");
        // kvsKey is built through ColumnRegistration with NOT NULL instead of PRIMARY KEY, because
        // the key here is the composite one declared on the table.
        kvsKeyColumn = ColumnRegistration.registerAndCreate(table, rowIdColumn, tableModelName, "kvsKey", "NOT NULL");
        nameColumn = new ColumnDefinition(tableModelName, "name", "NOT NULL");
        typeColumn = new EnumColumn<>(tableModelName, "type", "NOT NULL");
        valueColumn = new ColumnDefinition(tableModelName, "value");
        columns[0] = rowIdColumn;
        columns[1] = kvsKeyColumn;
        columns[2] = nameColumn;
        columns[3] = typeColumn;
        columns[4] = valueColumn;
        // No defaults are put, so kvsKey, name and type must each be set before an insert,
        // otherwise SQLite rejects the row for its NOT NULL constraint.
        defaultValues = new KeyValueStorage().newValuesStorage();
    }

    public final String getKvsKey() {
        return get(kvsKeyColumn);
    }

    public final String getValue() {
        return get(valueColumn);
    }

    @Override
    public final AbstractModel clone() {
        return (KeyValueStorage) super.clone();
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
        fieldsBuilder.add(getKvsKey(), "kvsKey");
        fieldsBuilder.add(getValue(), "value");
        String typeName = get(typeColumn);
        // Converting through valueOf and back to name checks the stored text: a string that
        // matches no KeyValueType constant throws IllegalArgumentException out of toString, while
        // a null type prints as null.
        fieldsBuilder.add(typeName == null ? null : KeyValueType.valueOf(typeName).name(), "type");
        return fieldsBuilder.toString();
    }

}
