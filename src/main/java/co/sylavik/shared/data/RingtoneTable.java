/*
 * Maps one synced alarm sound to a SquiDB table named "ringtone" with six columns, all set up in
 * the static block: it builds each column, points the alias fields at them and fills the columns
 * array in column order. The integer "rowid" column is the model's row id. The string "id" column
 * is the primary key, and getUid hands it to sync code. Through Syncable the row gives its id, its
 * update time and the one asset file it needs.
 */
package co.sylavik.shared.data;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import assets.AssetPaths;
import schema.SchemaHelper;
import app.repository.Syncable;

/**
 * Row model of a ritual's alarm sound synced from the content backend: its id, name and sound
 * file. The file column is read under several names (FILE, fileColumn, path, URI), and so are the
 * name (NAME, SOUND), the id (uid, idColumn, OBJECT_ID) and the times.
 */
public final class RingtoneTable extends com.yahoo.squidb.data.TableModel implements Syncable {
    /**
     * Six slots, filled in the static block in this order: rowid, id, createdAt, updatedAt, name,
     * file. A new column needs a larger array and its own slot.
     */
    public static final md0.a0_2<?>[] columns = new md0.a0_2[6];
    public static final md0.f0_2 table = new md0.f0_2(RingtoneTable.class, columns, "ringtone", null);
    public static final md0.a0_2.d_2 rowIdColumn;
    public static final md0.a0_2.g_2 idColumn;
    public static final md0.a0_2.d_2 createdAtColumn;
    public static final md0.a0_2.d_2 updatedAtColumn;
    public static final md0.a0_2.g_2 nameColumn;
    public static final md0.a0_2.g_2 fileColumn;

    public static final md0.a0_2.g_2 uid;
    public static final md0.a0_2.g_2 OBJECT_ID;
    public static final md0.a0_2.d_2 CREATED_AT;
    public static final md0.a0_2.d_2 UPDATED_AT;
    public static final md0.a0_2.d_2 updatedAt;
    public static final md0.a0_2.g_2 NAME;
    public static final md0.a0_2.g_2 SOUND;
    public static final md0.a0_2.g_2 FILE;
    public static final md0.a0_2.g_2 URI;
    public static final md0.a0_2.g_2 path;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    static {
        md0.g0_2 modelName = new md0.g0_2(RingtoneTable.class, table.f());
        rowIdColumn = new md0.a0_2.d_2(modelName, "rowid");
        // The backend's string id, not rowid, is the primary key. SchemaHelper builds it from the
        // table and the rowid column.
        idColumn = SchemaHelper.registerAndCreate(table, rowIdColumn, modelName, "id", "PRIMARY KEY");
        createdAtColumn = new md0.a0_2.d_2(modelName, "createdAt");
        updatedAtColumn = new md0.a0_2.d_2(modelName, "updatedAt");
        nameColumn = new md0.a0_2.g_2(modelName, "name");
        fileColumn = new md0.a0_2.g_2(modelName, "file");
        // Each alias is the same column object as the one it points to, so a query through FILE,
        // URI or path uses the "file" column. The aliases can only be assigned after their columns
        // are built.
        uid = idColumn;
        OBJECT_ID = idColumn;
        CREATED_AT = createdAtColumn;
        UPDATED_AT = updatedAtColumn;
        updatedAt = updatedAtColumn;
        NAME = nameColumn;
        SOUND = nameColumn;
        FILE = fileColumn;
        URI = fileColumn;
        path = fileColumn;
        columns[0] = rowIdColumn;
        columns[1] = idColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = nameColumn;
        columns[5] = fileColumn;
        // Built last, once every column field is set. No default values are put in, so a new row
        // has no values until they are set.
        defaultValues = new RingtoneTable().newValuesStorage();
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (RingtoneTable) super.clone();
    }

    @Override
    public final List<String> getAssetList() {
        // Always a one-entry list, whatever the file column holds. The file value is resolved
        // against this class through AssetPaths.
        return Collections.singletonList(AssetPaths.resolve(RingtoneTable.class, get(fileColumn)));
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
        // The library tracks rows by "rowid", while getUid gives the "id" column.
        return rowIdColumn;
    }

    @Override
    public final String getUid() {
        return get(idColumn);
    }

    @Override
    public final DateTime getUpdatedAt() {
        // Returns null when updatedAt is unset or null, so callers must check for null before
        // comparing times.
        return containsNonNullValue(updatedAtColumn) ? new DateTime(get(updatedAtColumn)) : null;
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        // Returns this so calls can be chained.
        super.setRowId(rowId);
        return this;
    }
}
