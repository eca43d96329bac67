/*
 * Squidb table model for the "manuallivechallenge" table. It holds one static column object per
 * column, gathered into properties in column order, plus the per-record accessors of the Syncable
 * contract. ManualSolneZoRepository queries it by uidProperty and reads all properties. It lists
 * no assets, and its update time may be null.
 */
package app.solnezo.data;

import app.repository.Syncable;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import app.camera.UnitNames;
import java.util.Collections;
import java.util.List;
import org.joda.time.DateTime;
import md0.g0_2;
import md0.EntryColumns;
import md0.SquidTable;

public final class ManualSolneZoRecord extends TableModel implements Syncable {

    /**
     * Twelve slots, one per column assigned in the static block. The array is handed to table
     * below before its slots are filled, so adding a column means growing this size and adding an
     * index assignment.
     */
    public static final EntryColumns<?>[] properties = new EntryColumns<?>[12];

    public static final SquidTable table =
            new SquidTable(ManualSolneZoRecord.class, properties, "manuallivechallenge", null);

    public static final EntryColumns.LongColumn rowIdProperty;
    public static final EntryColumns.ColumnDefinition uidProperty;
    public static final EntryColumns.LongColumn createdAtProperty;
    public static final EntryColumns.LongColumn updatedAtProperty;
    public static final EntryColumns.ColumnDefinition challengeIdProperty;
    public static final EntryColumns.LongColumn startDateProperty;
    public static final EntryColumns.GarviDexEntryColumn durationInHoursProperty;
    public static final EntryColumns.ColumnDefinition hostIdProperty;
    public static final EntryColumns.ColumnDefinition hostNameProperty;
    public static final EntryColumns.ColumnDefinition hostImageUrlProperty;
    public static final EntryColumns.ColumnDefinition companyIdProperty;
    public static final EntryColumns.ColumnDefinition companyNameProperty;

    public static final ValuesStorage defaultValues;

    static {
        // Every column is built on this context, made from the class and the table's name.
        g0_2 context = new g0_2(ManualSolneZoRecord.class, table.getName());
        rowIdProperty = new EntryColumns.LongColumn(context, "rowid");
        // The uid column is not a plain ColumnDefinition. It comes from
        // UnitNames.registerAndCreate with the table, the rowid column, the name feedId and the
        // PRIMARY KEY constraint.
        uidProperty = UnitNames.registerAndCreate(table, rowIdProperty, context, "feedId", "PRIMARY KEY");
        createdAtProperty = new EntryColumns.LongColumn(context, "createdAt");
        updatedAtProperty = new EntryColumns.LongColumn(context, "updatedAt");
        challengeIdProperty = new EntryColumns.ColumnDefinition(context, "challengeId");
        startDateProperty = new EntryColumns.LongColumn(context, "startDate");
        // The SQL DEFAULT 0 here and the 0 put into defaultValues below keep a new, unsaved record
        // and a fresh row in agreement on durationInHours.
        durationInHoursProperty = new EntryColumns.GarviDexEntryColumn(context, "durationInHours", "DEFAULT 0");
        hostIdProperty = new EntryColumns.ColumnDefinition(context, "hostId");
        hostNameProperty = new EntryColumns.ColumnDefinition(context, "hostName");
        hostImageUrlProperty = new EntryColumns.ColumnDefinition(context, "hostImageUrl");
        companyIdProperty = new EntryColumns.ColumnDefinition(context, "companyId");
        companyNameProperty = new EntryColumns.ColumnDefinition(context, "companyName");

        properties[0] = rowIdProperty;
        properties[1] = uidProperty;
        properties[2] = createdAtProperty;
        properties[3] = updatedAtProperty;
        properties[4] = challengeIdProperty;
        properties[5] = startDateProperty;
        properties[6] = durationInHoursProperty;
        properties[7] = hostIdProperty;
        properties[8] = hostNameProperty;
        properties[9] = hostImageUrlProperty;
        properties[10] = companyIdProperty;
        properties[11] = companyNameProperty;

        // Built from a fresh instance and then given the duration default; getDefaultValues hands
        // this same static object to every record.
        defaultValues = new ManualSolneZoRecord().newValuesStorage();
        defaultValues.put(durationInHoursProperty.getName(), 0);
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return ManualSolneZoRecord.defaultValues;
    }

    @Override
    public final List<String> getAssetList() {
        return Collections.emptyList();
    }

    @Override
    public final String getUid() {
        return get(uidProperty);
    }

    /**
     * Null when the column is absent or holds null; otherwise the stored long becomes a Joda
     * DateTime, read as milliseconds since the epoch.
     */
    @Override
    public final DateTime getUpdatedAt() {
        return containsNonNullValue(updatedAtProperty) && get(updatedAtProperty) != null ?
                new DateTime(get(updatedAtProperty)) :
                null;
    }

    @Override
    public final long getRowId() {
        return super.getRowId();
    }

    @Override
    public final EntryColumns.LongColumn getRowIdProperty() {
        return rowIdProperty;
    }

    /**
     * Returns this so calls can be chained on the record.
     */
    @Override
    public final TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    @Override
    public final AbstractModel clone() {
        return (ManualSolneZoRecord) super.clone();
    }
}
