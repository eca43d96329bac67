/*
 * Maps scheduled notifications to a SquiDB table named "pendingnotification" with six columns, set
 * up in the static block. The block builds each column, assigns the alias fields and fills the
 * columns array, which PROPERTIES shares. "_id" autoincrements as the row id, and "key" and "time"
 * are NOT NULL. "processed" starts false, both in SQL and in the model's defaults. The model's
 * methods give the library the row id, the defaults and typed copies.
 */
package co.sylavik.shared.data;

import md0.EntryColumns;

/**
 * Row model of a scheduled notification (NotificationStore): its id (key), the rule that cancels
 * it (data), when it is due (time), where it was scheduled (source) and whether it was shown or
 * cancelled (processed). The work task that reloads them reads the same columns as ID, KEY,
 * TIMESTAMP, SOURCE and DELETED.
 */
public final class SuperPowerTable extends com.yahoo.squidb.data.TableModel {
    public static final md0.a0_2<?>[] columns = new md0.a0_2[6];
    /**
     * The same array object as columns, so filling columns in the static block also fills
     * PROPERTIES.
     */
    public static final md0.a0_2<?>[] PROPERTIES = columns;
    public static final md0.f0_2 table = new md0.f0_2(SuperPowerTable.class, columns, "pendingnotification", null);
    public static final md0.a0_2.d_2 rowIdProperty;
    public static final EntryColumns.ColumnDefinition keyProperty;
    public static final EntryColumns.ColumnDefinition dataProperty;
    public static final md0.a0_2.d_2 timeProperty;
    public static final md0.a0_2.g_2 sourceProperty;
    public static final md0.a0_2.a_2 processedProperty;

    /**
     * ID is the same object as keyProperty, the "key" column. KEY is the same object as
     * dataProperty, so a query through KEY reads the "data" column.
     */
    public static final EntryColumns.ColumnDefinition ID;
    public static final EntryColumns.ColumnDefinition KEY;
    public static final md0.a0_2.d_2 TIMESTAMP;
    public static final md0.a0_2.g_2 SOURCE;
    public static final md0.a0_2.a_2 DELETED;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    static {
        md0.g0_2 modelName = new md0.g0_2(SuperPowerTable.class, table.f());
        rowIdProperty = new md0.a0_2.d_2(modelName, "_id", "PRIMARY KEY AUTOINCREMENT");
        table.setRowIdProperty(rowIdProperty);
        keyProperty = new EntryColumns.ColumnDefinition(modelName, "key", "NOT NULL");
        dataProperty = new EntryColumns.ColumnDefinition(modelName, "data");
        timeProperty = new md0.a0_2.d_2(modelName, "time", "NOT NULL");
        sourceProperty = new md0.a0_2.g_2(modelName, "source");
        processedProperty = new md0.a0_2.a_2(modelName, "processed", "DEFAULT 0");
        ID = keyProperty;
        KEY = dataProperty;
        TIMESTAMP = timeProperty;
        SOURCE = sourceProperty;
        DELETED = processedProperty;
        // Slot order follows the column order: _id, key, data, time, source, processed.
        columns[0] = rowIdProperty;
        columns[1] = keyProperty;
        columns[2] = dataProperty;
        columns[3] = timeProperty;
        columns[4] = sourceProperty;
        columns[5] = processedProperty;
        defaultValues = new SuperPowerTable().newValuesStorage();
        // A new row reads processed as false before it is saved, which matches the column's SQL
        // DEFAULT 0.
        defaultValues.put(processedProperty.getName(), false);
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (SuperPowerTable) super.clone();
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
        return rowIdProperty;
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        // Returns this so calls can be chained.
        return this;
    }
}
