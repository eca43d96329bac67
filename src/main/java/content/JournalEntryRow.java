/*
 * Declares the squidb table "journalentry" with nine columns in a static block, and gives squidb
 * its row-id column and default values. The upper-case names are the same column objects as the
 * lower-case ones, and PROPERTIES is the same array as columns, so either name reaches the same
 * column. Position and text are the only columns with defaults. Their defaults are set both in the
 * SQL DEFAULT clauses and in the in-memory defaults, so the model's defaults match what the
 * database fills in.
 */
package content;

import md0.EntryColumns;
import schema.SchemaHelper;

/**
 * Row model of a journal entry: its id, position in the day, text, time, title, subtitle, link
 * and a JSON payload. The entry writer sets the same columns as COUNT, LABEL, DATE, TITLE, KIND,
 * SOURCE and PARAMS.
 */
public final class JournalEntryRow extends com.yahoo.squidb.data.TableModel {
    public static final md0.a0_2<?>[] columns = new md0.a0_2[9];
    public static final md0.a0_2<?>[] PROPERTIES = columns;
    /**
     * The table receives the nine-slot array while it is still empty. Slots 0 to 8 are filled
     * later in the static block, in the order the columns are declared.
     */
    public static final md0.f0_2 table = new md0.f0_2(JournalEntryRow.class, columns, "journalentry", null);
    public static final EntryColumns.LongColumn rowIdColumn;
    public static final EntryColumns.StringColumn id;
    public static final EntryColumns.IntegerColumn position;
    public static final EntryColumns.StringColumn text;
    public static final EntryColumns.LongColumn timestamp;
    public static final EntryColumns.StringColumn title;
    public static final EntryColumns.StringColumn subtitle;
    public static final EntryColumns.StringColumn link;
    public static final EntryColumns.StringColumn payload;

    public static final EntryColumns.StringColumn ID;
    public static final EntryColumns.IntegerColumn COUNT;
    public static final EntryColumns.StringColumn LABEL;
    public static final EntryColumns.LongColumn DATE;
    public static final EntryColumns.StringColumn TITLE;
    public static final EntryColumns.StringColumn KIND;
    public static final EntryColumns.StringColumn SOURCE;
    public static final EntryColumns.StringColumn PARAMS;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    static {
        md0.g0_2 modelName = new md0.g0_2(JournalEntryRow.class, table.f());
        rowIdColumn = new EntryColumns.LongColumn(modelName, "rowid");
        id = SchemaHelper.registerAndCreate(table, rowIdColumn, modelName, "id", "PRIMARY KEY");
        position = new EntryColumns.IntegerColumn(modelName, "position", "DEFAULT 0");
        text = new EntryColumns.StringColumn(modelName, "text", "DEFAULT ''");
        // The remaining columns carry no constraint or default, so any of them may be null in a
        // stored row.
        timestamp = new EntryColumns.LongColumn(modelName, "timestamp");
        title = new EntryColumns.StringColumn(modelName, "title");
        subtitle = new EntryColumns.StringColumn(modelName, "subtitle");
        link = new EntryColumns.StringColumn(modelName, "link");
        payload = new EntryColumns.StringColumn(modelName, "payload");
        ID = id;
        COUNT = position;
        LABEL = text;
        DATE = timestamp;
        TITLE = title;
        KIND = subtitle;
        SOURCE = link;
        PARAMS = payload;
        columns[0] = rowIdColumn;
        columns[1] = id;
        columns[2] = position;
        columns[3] = text;
        columns[4] = timestamp;
        columns[5] = title;
        columns[6] = subtitle;
        columns[7] = link;
        columns[8] = payload;
        defaultValues = new JournalEntryRow().newValuesStorage();
        // These two puts mirror the DEFAULT 0 and DEFAULT '' clauses above. Changing one side
        // without the other makes a model's defaults disagree with what the database stores.
        defaultValues.put(position.getName(), 0);
        defaultValues.put(text.getName(), "");
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        // The cast only checks the runtime type; callers still receive an AbstractModel.
        return (JournalEntryRow) super.clone();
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
        // Returns this so that a caller can chain further calls after setting the row id.
        super.setRowId(rowId);
        return this;
    }
}
