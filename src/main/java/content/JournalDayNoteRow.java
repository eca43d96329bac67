/*
 * Declares the squidb table "journaldaynote" with a row id, a primary-key id, a date stored as a
 * long and a type string, and gives squidb the row-id column and default values it asks for. NAME,
 * TIMESTAMP, dateProperty and VALUE are the same column objects as ID, DATE and TYPE, so both
 * names address one column.
 */
package content;

import md0.EntryColumns;
import schema.SchemaHelper;

/**
 * Row model of a journal day note: its id, the day's time and the note's type. Readers name the
 * same columns NAME, DATE (or TIMESTAMP, dateProperty) and VALUE.
 */
public final class JournalDayNoteRow extends com.yahoo.squidb.data.TableModel {
    public static final md0.a0_2<?>[] columns = new md0.a0_2[4];
    public static final md0.f0_2 table = new md0.f0_2(JournalDayNoteRow.class, columns, "journaldaynote", null);
    public static final EntryColumns.LongColumn rowIdColumn;
    public static final EntryColumns.StringColumn ID;
    public static final EntryColumns.LongColumn DATE;
    public static final EntryColumns.StringColumn TYPE;

    public static final EntryColumns.StringColumn NAME;
    public static final EntryColumns.LongColumn TIMESTAMP;
    public static final EntryColumns.LongColumn dateProperty;
    public static final EntryColumns.StringColumn VALUE;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    static {
        md0.g0_2 modelName = new md0.g0_2(JournalDayNoteRow.class, table.f());
        rowIdColumn = new EntryColumns.LongColumn(modelName, "rowid");
        ID = SchemaHelper.registerAndCreate(table, rowIdColumn, modelName, "id", "PRIMARY KEY");
        // Unlike the id, date and type carry no constraint, so either may be null in a stored row.
        DATE = new EntryColumns.LongColumn(modelName, "date");
        TYPE = new EntryColumns.StringColumn(modelName, "type");
        NAME = ID;
        TIMESTAMP = DATE;
        dateProperty = DATE;
        VALUE = TYPE;
        // This array order, row id first, is the column order of the table built above, which was
        // handed the array while it was still empty.
        columns[0] = rowIdColumn;
        columns[1] = ID;
        columns[2] = DATE;
        columns[3] = TYPE;
        // Nothing is put into these defaults, because no column declares a DEFAULT clause.
        defaultValues = new JournalDayNoteRow().newValuesStorage();
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (JournalDayNoteRow) super.clone();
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
