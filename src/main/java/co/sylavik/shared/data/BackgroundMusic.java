/*
 * Maps one row of the "backgroundmusic" table to a model object with five columns: a rowid, a text
 * id declared as the primary key, creation and update times, and a required file name. All
 * class-level state is built once during class initialization: the columns array handed to the
 * table, the column objects, and defaultValues, which every instance returns from
 * getDefaultValues. As a Syncable, it exposes the text id through getUid, the update time as a
 * Joda DateTime, and the file's resolved path as its only asset.
 */
package co.sylavik.shared.data;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import assets.AssetPaths;
import schema.SchemaHelper;
import app.repository.Syncable;

public final class BackgroundMusic extends com.yahoo.squidb.data.TableModel
  implements Syncable {
    // Filled in the static block below, after the table has been created.
    public static final md0.a0_2<?>[] columns = new md0.a0_2[5];
    public static final md0.f0_2 table = new md0.f0_2(BackgroundMusic.class, columns, "backgroundmusic", null);
    public static final md0.a0_2.d_2 rowIdColumn;
    public static final md0.a0_2.g_2 idColumn;
    public static final md0.a0_2.d_2 createdAtColumn;
    public static final md0.a0_2.d_2 updatedAtColumn;
    public static final md0.a0_2.g_2 fileColumn;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (co.sylavik.shared.data.BackgroundMusic) super.clone();
    }

    @Override
    public final List<String> getAssetList() {
        // The file column is NOT NULL in the schema, but whatever get returns here, null included,
        // is passed to AssetPaths.resolve together with this class unchanged.
        String fileFileName = get(fileColumn);
        String asset = AssetPaths.resolve(
                BackgroundMusic.class,
                fileFileName);
        // Always a one-element list, and singletonList makes it immutable, so callers cannot add
        // further assets to it.
        return Collections.singletonList(asset);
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
        return rowIdColumn;
    }

    @Override
    public final String getUid() {
        return get(idColumn);
    }

    @Override
    public final DateTime getUpdatedAt() {
        // Checking containsNonNullValue before get means an unset or null column yields a null
        // DateTime instead of a converted number; a stored 1000 becomes the instant one second
        // after the epoch.
        Long updatedAt = containsNonNullValue(updatedAtColumn)
                ? get(updatedAtColumn)
                : null;
        return updatedAt
                != null
                ? new DateTime(updatedAt)
                : null;
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    static {
        // Static initializers run in source order, so columns and table already exist when this
        // block starts; every column below is built against this object, made from the class and
        // table.f().
        md0.g0_2 backgroundMusic
                = new md0.g0_2(BackgroundMusic.class, table.f());
        rowIdColumn = new md0.a0_2.d_2(backgroundMusic, "rowid");
        // The text id is created through SchemaHelper together with rowIdColumn, so rowIdColumn
        // has to be assigned on the line before.
        idColumn = SchemaHelper.registerAndCreate(table,
                rowIdColumn,
                backgroundMusic,
                "id",
                "PRIMARY KEY");
        createdAtColumn
                = new md0.a0_2.d_2(backgroundMusic, "createdAt");
        updatedAtColumn
                = new md0.a0_2.d_2(backgroundMusic, "updatedAt");
        fileColumn
                = new md0.a0_2.g_2(backgroundMusic, "file", "NOT NULL");
        // The slot order here is the order the table's columns are listed in: rowid, id, the two
        // timestamps, then file.
        columns[0] = rowIdColumn;
        columns[1] = idColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = fileColumn;
        // Built last, so every column above is already set when the fresh instance creates its
        // storage; nothing is put into it because no column here declares a DEFAULT.
        defaultValues = (new BackgroundMusic()).newValuesStorage();
    }
}
