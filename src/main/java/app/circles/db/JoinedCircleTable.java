/*
 * Describes the squidb model for the "joinedcircle" table. A static block builds seven column
 * objects on one shared alias, puts them into the columns array that the SquidTable received when
 * it was constructed, and fills one shared ValuesStorage with default values. Instances are rows
 * whose row id is read and written through the rowid column, and every instance returns that same
 * defaults object.
 */
package app.circles.db;

import app.camera.UnitNames;

import app.circle.CircleJoinOrigin;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import md0.EntryColumns;
import md0.EntryColumns.BooleanColumn;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.EnumColumn;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.g0_2;

public final class JoinedCircleTable extends TableModel {
    /**
     * Holds seven slots. The array is handed to the SquidTable on the next line while still empty
     * and is filled only at the end of the static block, so its slots are null until class
     * initialisation finishes.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns[7];
    public static final SquidTable table = new SquidTable(JoinedCircleTable.class, columns, "joinedcircle", null);
    public static final LongColumn rowIdColumn;
    public static final ColumnDefinition circleIdColumn;
    public static final LongColumn joinedAtColumn;
    public static final ColumnDefinition fcmTopicNameColumn;
    public static final BooleanColumn notificationsEnabledColumn;
    public static final BooleanColumn enrolledOnBackendColumn;
    public static final EnumColumn<CircleJoinOrigin> originColumn;
    public static final ValuesStorage defaultValues;

    static {
        g0_2 alias = new g0_2(JoinedCircleTable.class, table.getName());
        rowIdColumn = new LongColumn(alias, "rowid");
        circleIdColumn = UnitNames.registerAndCreate(table, rowIdColumn, alias, "circleId", "PRIMARY KEY");
        joinedAtColumn = new LongColumn(alias, "joinedAt");
        fcmTopicNameColumn = new ColumnDefinition(alias, "fcmTopicName", "DEFAULT ''");
        notificationsEnabledColumn = new BooleanColumn(alias, "notificationsEnabled", "DEFAULT 0");
        enrolledOnBackendColumn = new BooleanColumn(alias, "enrolledOnBackend", "DEFAULT 0");
        originColumn = new EnumColumn<>(alias, "origin", "DEFAULT 'UNKNOWN'");
        columns[0] = rowIdColumn;
        columns[1] = circleIdColumn;
        columns[2] = joinedAtColumn;
        columns[3] = fcmTopicNameColumn;
        columns[4] = notificationsEnabledColumn;
        columns[5] = enrolledOnBackendColumn;
        columns[6] = originColumn;
        // The defaults mirror the SQL DEFAULT clauses above: an empty topic name, both flags false
        // and origin "UNKNOWN". circleId and joinedAt have no entry here.
        defaultValues = new JoinedCircleTable().newValuesStorage();
        defaultValues.put(fcmTopicNameColumn.getName(), "");
        defaultValues.put(notificationsEnabledColumn.getName(), Boolean.valueOf(false));
        defaultValues.put(enrolledOnBackendColumn.getName(), Boolean.valueOf(false));
        defaultValues.put(originColumn.getName(), "UNKNOWN");
    }

    @Override
    public final AbstractModel clone() {
        return (JoinedCircleTable) super.clone();
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        // Returns the single static storage, so a change made through one instance shows up for
        // all of them.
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
}
