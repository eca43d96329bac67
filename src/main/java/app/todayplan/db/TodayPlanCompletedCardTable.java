/*
 * Declares the completed-card table for SquiDB. Static fields build the schema, column properties
 * and default values once, when the class loads. Instances read and write rows through the
 * TableModel base. cardId is the primary key, so there is one row per card.
 */
package app.todayplan.db;

import app.camera.UnitNames;
import md0.EntryColumns;
import md0.SquidTable;
import md0.g0_2;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

/**
 * SquiDB model for the "todayplancompletedcard" table. It has four columns: rowid, cardId,
 * completionDate and dravoVioId.
 */
public final class TodayPlanCompletedCardTable extends TableModel {
    /**
     * Created empty so schema can take it at once; the static block fills all four slots before
     * defaultValues creates the first instance.
     */
    public static final EntryColumns<?>[] allFields = new EntryColumns[4];
    public static final SquidTable schema = new SquidTable(TodayPlanCompletedCardTable.class, allFields, "todayplancompletedcard", null);
    public static final EntryColumns.LongColumn rowIdField;
    public static final EntryColumns.ColumnDefinition cardIdField;
    public static final EntryColumns.LongColumn completionDateField;
    public static final EntryColumns.ColumnDefinition dravoVioIdField;
    public static final ValuesStorage defaultValues;

    static {
        // Built from the class and the schema's name, and shared by every column below.
        g0_2 tableMetadata = new g0_2(TodayPlanCompletedCardTable.class, schema.getName());
        rowIdField = new EntryColumns.LongColumn(tableMetadata, "rowid");
        // Also receives the schema and rowid column; NOT NULL PRIMARY KEY makes cardId unique and
        // required.
        cardIdField = UnitNames.registerAndCreate(schema, rowIdField, tableMetadata, "cardId", "NOT NULL PRIMARY KEY");
        completionDateField = new EntryColumns.LongColumn(tableMetadata, "completionDate", "NOT NULL");
        dravoVioIdField = new EntryColumns.ColumnDefinition(tableMetadata, "dravoVioId", "NOT NULL");
        allFields[0] = rowIdField;
        allFields[1] = cardIdField;
        allFields[2] = completionDateField;
        allFields[3] = dravoVioIdField;
        // Runs last, after every column is assigned; each instance returns this same storage from
        // getDefaultValues.
        defaultValues = new TodayPlanCompletedCardTable().newValuesStorage();
    }

    @Override
    public final AbstractModel clone() {
        // Returns the base clone narrowed to this class.
        return (TodayPlanCompletedCardTable) super.clone();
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
    public final EntryColumns.LongColumn getRowIdProperty() {
        return rowIdField;
    }

    /**
     * The only typed column getter here; other columns are read with get and their field.
     */
    public final String getCardId() {
        return get(cardIdField);
    }

    @Override
    public final TableModel setRowId(long rowId) {
        // Returns this so the call can be chained.
        super.setRowId(rowId);
        return this;
    }
}
