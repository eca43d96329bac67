/*
 * Declares the squidb table "journalconfig" and its four columns in a static block, and gives
 * squidb the row-id column and default values it asks a model for. The upper-case names are the
 * same column objects as the lower-case ones, so a value set through either name lands in the same
 * column.
 */
package content;

import md0.EntryColumns;
import schema.SchemaHelper;

/**
 * Row model of a stored journal configuration: a row id, the config's hash (its version) and its
 * JSON. Readers name the same columns CONFIG_ID, CONFIG_VERSION and CONFIG_JSON.
 */
public final class JournalConfigRow extends com.yahoo.squidb.data.TableModel {
    public static final md0.a0_2<?>[] columns = new md0.a0_2[4];
    /**
     * The table is given the columns array while its slots are still empty. The static block later
     * fills that same array object, so the table sees all four columns once class initialisation
     * ends.
     */
    public static final md0.f0_2 table = new md0.f0_2(JournalConfigRow.class, columns, "journalconfig", null);
    public static final EntryColumns.LongColumn rowIdColumn;
    public static final EntryColumns.StringColumn idColumn;
    public static final EntryColumns.IntegerColumn hashColumn;
    public static final EntryColumns.StringColumn configColumn;

    public static final EntryColumns.StringColumn CONFIG_ID;
    public static final EntryColumns.IntegerColumn CONFIG_VERSION;
    public static final EntryColumns.StringColumn CONFIG_JSON;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    static {
        md0.g0_2 modelName = new md0.g0_2(JournalConfigRow.class, table.f());
        rowIdColumn = new EntryColumns.LongColumn(modelName, "rowid");
        idColumn = SchemaHelper.registerAndCreate(table, rowIdColumn, modelName, "id", "PRIMARY KEY");
        hashColumn = new EntryColumns.IntegerColumn(modelName, "hash", "NOT NULL");
        configColumn = new EntryColumns.StringColumn(modelName, "config", "NOT NULL");
        CONFIG_ID = idColumn;
        CONFIG_VERSION = hashColumn;
        CONFIG_JSON = configColumn;
        columns[0] = rowIdColumn;
        columns[1] = idColumn;
        columns[2] = hashColumn;
        columns[3] = configColumn;
        // Built last, after every column exists; getDefaultValues returns this one shared storage
        // for every instance.
        defaultValues = new JournalConfigRow().newValuesStorage();
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (JournalConfigRow) super.clone();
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
    public final EntryColumns.LongColumn getRowIdProperty() {
        return rowIdColumn;
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }
}
