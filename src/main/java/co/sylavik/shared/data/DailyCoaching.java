/*
 * Maps one row of the dailycoaching table onto a model object. The static block creates every
 * column against a single TableDefinition and fills the shared columns array in a fixed slot
 * order. Only after that does it capture defaultValues from a fresh instance. Instance methods
 * read values through those column objects: audio and content go through AssetPaths.resolve to
 * become asset paths, which getAssetList returns. The type column holds an enum constant name that
 * is parsed on read, and updatedAt holds epoch milliseconds.
 */
package co.sylavik.shared.data;

import app.repository.Syncable;

import java.util.Arrays;
import java.util.List;

import co.sylavik.shared.data.enums.DailyCoachingType;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import org.joda.time.DateTime;

import schema.SchemaHelper;
import md0.EntryColumns;
import md0.EntryColumns.BooleanColumn;
import md0.EntryColumns.CoachingSeriesEntryColumn;
import md0.EntryColumns.EnumColumn;
import md0.EntryColumns.LongColumn;
import md0.EntryColumns.StringColumn;
import md0.SquidTable;
import md0.TableDefinition;
import assets.AssetPaths;

/**
 * Contains the DailyCoaching data relevant to the application.
 */
public final class DailyCoaching extends TableModel implements Syncable {
    /**
     * Sized for exactly the 13 slots the static block fills, 0 to 12, and handed to table on the
     * next line while still empty; a new column needs a larger length and its own slot, or class
     * initialization fails with ArrayIndexOutOfBoundsException.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns[13];
    public static final SquidTable table = new SquidTable(DailyCoaching.class, columns, "dailycoaching", null);
    public static final LongColumn rowIdProperty;
    public static final StringColumn uidProperty;
    public static final StringColumn audioProperty;
    public static final StringColumn contentProperty;
    public static final StringColumn subtitleProperty;
    public static final LongColumn createdAtProperty;
    public static final LongColumn updatedAtProperty;
    public static final StringColumn deeplinkProperty;
    public static final CoachingSeriesEntryColumn dayOfWeekProperty;
    public static final CoachingSeriesEntryColumn positionProperty;
    public static final BooleanColumn isDismissedProperty;
    public static final EnumColumn<DailyCoachingType> typeProperty;
    /** The label shown on the coaching's screen (app.async.PurchaseFlow). */
    public static final StringColumn LABEL;

    public static final ValuesStorage defaultValues;

    static {
        final TableDefinition tableDefinition = new TableDefinition(DailyCoaching.class, table.getName());
        rowIdProperty = new LongColumn(tableDefinition, "rowid");
        // The id column is built from rowIdProperty, so the rowid column has to be created on the
        // line before; the compiler rejects reading the blank final any earlier.
        uidProperty = SchemaHelper.registerAndCreate(table, rowIdProperty, tableDefinition, "id", "PRIMARY KEY");
        deeplinkProperty = new StringColumn(tableDefinition, "deeplink");
        dayOfWeekProperty = new CoachingSeriesEntryColumn(tableDefinition, "dayOfWeek");
        positionProperty = new CoachingSeriesEntryColumn(tableDefinition,"position");
        updatedAtProperty = new LongColumn(tableDefinition, "updatedAt");
        // Audio, subtitle and content are the only columns here declared NOT NULL, so a row cannot
        // be stored without all three.
        audioProperty = new StringColumn(tableDefinition, "audio", "NOT NULL");
        subtitleProperty = new StringColumn(tableDefinition, "subtitle", "NOT NULL");
        contentProperty = new StringColumn(tableDefinition, "content", "NOT NULL");
        createdAtProperty = new LongColumn(tableDefinition, "createdAt");
        isDismissedProperty = new BooleanColumn(tableDefinition, "isDismissed");
        typeProperty = new EnumColumn<>(tableDefinition, "type");
        LABEL = new StringColumn(tableDefinition, "label");
        columns[0] = rowIdProperty;
        columns[1] = uidProperty;
        columns[2] = deeplinkProperty;
        columns[3] = dayOfWeekProperty;
        columns[4] = positionProperty;
        columns[5] = updatedAtProperty;
        columns[6] = audioProperty;
        columns[7] = subtitleProperty;
        columns[8] = contentProperty;
        columns[9] = createdAtProperty;
        columns[10] = isDismissedProperty;
        columns[11] = typeProperty;
        columns[12] = LABEL;

        // Runs after every column and slot is set; no column in this table has a DEFAULT clause,
        // so nothing is added to the storage afterwards.
        defaultValues = new DailyCoaching().newValuesStorage();
    }

    public final String getAudioAsset() {
        return AssetPaths.resolve(DailyCoaching.class, get(audioProperty));
    }

    public final String getContentAsset() {
        return AssetPaths.resolve(DailyCoaching.class, get(contentProperty));
    }

    public final String getSubtitle() {
        return get(subtitleProperty);
    }

    @Override
    public final AbstractModel clone() {
        return (DailyCoaching)super.clone();
    }

    /**
     * The column holds the enum constant's name; null gives null, and a stored name that matches
     * no DailyCoachingType constant makes valueOf throw IllegalArgumentException.
     */
    public final DailyCoachingType getType() {
        String type = get(typeProperty);
        if (type == null) {
            return null;
        } else {
            return DailyCoachingType.valueOf(type);
        }
    }

    @Override
    public final List<String> getAssetList() {
        // Audio path first, content path second; Arrays.asList gives a fixed-size list, so callers
        // cannot add or remove entries.
        return Arrays.asList(getAudioAsset(),getContentAsset());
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
        return rowIdProperty;
    }

    @Override
    public final String getUid() {
        return get(uidProperty);
    }

    @Override
    public final DateTime getUpdatedAt() {
        // An unset or NULL updatedAt yields null instead of being unboxed; otherwise the
        // milliseconds become a Joda DateTime in the default time zone, e.g. 0 becomes the Unix
        // epoch.
        Long result = containsNonNullValue(updatedAtProperty) ? get(updatedAtProperty) : null;
        return result == null?null: new DateTime(result);
    }

    @Override
    public final TableModel setRowId(long value) {
        super.setRowId(value);
        return this;
    }
}
