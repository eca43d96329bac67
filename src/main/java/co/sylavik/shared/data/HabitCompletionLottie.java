/*
 * Defines a small table row model that holds one Lottie animation file name per row, beside the
 * uid and the millisecond timestamps. The static block builds the five columns in order, fills
 * columns and creates defaultValues with no entries. The Syncable methods expose the uid, the last
 * update time and the one resolved asset path.
 */
package co.sylavik.shared.data;

import assets.AssetPaths;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import java.util.Collections;
import java.util.List;
import org.joda.time.DateTime;
import app.repository.Syncable;
import md0.EntryColumns;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;
import util.ColumnRegistration;

public final class HabitCompletionLottie extends TableModel implements Syncable {
    /**
     * Sized for the five columns assigned at indexes 0 to 4 in the static block.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[5];
    public static final SquidTable table = new SquidTable(HabitCompletionLottie.class, columns, "habitCompletionLottie", null);

    /**
     * Column for the current row
     */
    public static final EntryColumns.LongColumn rowId;
    public static final EntryColumns.ColumnDefinition uid;
    /**
     * createdAt in !!milliseconds!!
     */
    public static final EntryColumns.LongColumn createdAt;
    /**
     * updatedAt in !!milliseconds!!
     */
    public static final EntryColumns.LongColumn updatedAt;
    /**
     * The Lottie animation file name
     */
    public static final EntryColumns.ColumnDefinition file;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition definedColumn;
        definedColumn = new TableDefinition(HabitCompletionLottie.class, table.getName()); // Base of definition
        rowId = new LongColumn(definedColumn, "rowid"); // Set as SQLite's rowid column
        // rowId is created first because it is passed in here; the key column is named id and
        // declared PRIMARY KEY.
        uid = ColumnRegistration.registerAndCreate(table, rowId, definedColumn, "id", "PRIMARY KEY");
        createdAt = new LongColumn(definedColumn, "createdAt");
        updatedAt = new LongColumn(definedColumn, "updatedAt");
        // file is NOT NULL, so every row must name an animation file.
        file = new ColumnDefinition(definedColumn, "file", "NOT NULL");
        columns[0] = rowId;
        columns[1] = uid;
        columns[2] = createdAt;
        columns[3] = updatedAt;
        columns[4] = file;
        // No entries are added because none of these columns declares a DEFAULT.
        defaultValues = new HabitCompletionLottie().newValuesStorage();
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public LongColumn getRowIdProperty() {
        return rowId;
    }

    @Override
    public long getRowId() {
        return super.getRowId();
    }

    @Override
    public TableModel setRowId(long rowId) {
        // Returns this so calls can be chained.
        super.setRowId(rowId);
        return this;
    }

    @Override
    public String getUid() {
        return get(uid);
    }

    @Override
    public DateTime getUpdatedAt() {
        // Converts the stored milliseconds to a DateTime, and gives null when the column is absent
        // or null.
        return containsNonNullValue(HabitCompletionLottie.updatedAt) && get(HabitCompletionLottie.updatedAt) != null ? new DateTime(get(HabitCompletionLottie.updatedAt)) : null;
    }
    @Override
    public AbstractModel clone() {
        return (HabitCompletionLottie) super.clone();
    }

    @Override
    public List<String> getAssetList() {
        // A one-element immutable list holding the file name resolved against
        // HabitCompletionLottie.
        return Collections.singletonList(AssetPaths.resolve(HabitCompletionLottie.class, get(file)));
    }
}
