/*
 * Maps a row of the "garviDex" table to a Syncable model. The row holds a rowid and a text
 * primary-key id, required title, subtitle, image and color text, optional dash and HLS video
 * fields, a position, a hidden flag and three timestamps. The image column holds a file name that
 * getImageUrl resolves through AssetPaths, and that resolved path is the only entry of the asset
 * list. Class initialization builds the thirteen columns in table order, plus a defaultValues that
 * matches the three DEFAULT clauses: position 1, isHidden false and lastSeenAt 0.
 */
package co.sylavik.shared.data;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import assets.AssetPaths;
import schema.SchemaHelper;
import app.repository.Syncable;

public final class GarviDex extends com.yahoo.squidb.data.TableModel
  implements Syncable {
    // Filled in the static block below, after the table has been created.
    public static final md0.a0_2<?>[] columns = new md0.a0_2[13];
    public static final md0.f0_2 table = new md0.f0_2(GarviDex.class, columns, "garviDex", null);
    public static final md0.a0_2.d_2 rowIdColumn;
    public static final md0.a0_2.g_2 idColumn;
    public static final md0.a0_2.g_2 titleColumn;
    public static final md0.a0_2.g_2 subtitleColumn;
    public static final md0.a0_2.g_2 imageColumn;
    public static final md0.a0_2.g_2 dashVideoColumn;
    public static final md0.a0_2.g_2 hlsVideoColumn;
    public static final md0.a0_2.g_2 colorColumn;
    public static final md0.a0_2.c_2 positionColumn;
    public static final md0.a0_2.a_2 isHiddenColumn;
    public static final md0.a0_2.d_2 createdAtColumn;
    public static final md0.a0_2.d_2 updatedAtColumn;
    public static final md0.a0_2.d_2 lastSeenAtColumn;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    public final String getColor() {
        return get(colorColumn);
    }

    public final String getImageUrl() {
        // Passes the stored file name, null included, to AssetPaths.resolve with this class;
        // callers get the resolved path, never the raw name.
        String imageFileName = get(imageColumn);
        return AssetPaths.resolve(GarviDex.class, imageFileName);
    }

    public final String getTitle() {
        return get(titleColumn);
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (co.sylavik.shared.data.GarviDex) super.clone();
    }

    @Override
    public final List<String> getAssetList() {
        // Uses the resolved path from getImageUrl, not the raw file name; the list holds exactly
        // one element and is immutable.
        String imageUrl = getImageUrl();
        return Collections.singletonList(imageUrl);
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
        // A null or missing updatedAt returns null; otherwise the stored milliseconds become a
        // DateTime, so a stored 0 gives the epoch instant.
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
        md0.g0_2 garviDex
                = new md0.g0_2(GarviDex.class, table.f());
        rowIdColumn = new md0.a0_2.d_2(garviDex, "rowid");
        // rowIdColumn must already be assigned here, because SchemaHelper receives it along with
        // the table.
        idColumn = SchemaHelper.registerAndCreate(table,
                rowIdColumn,
                garviDex,
                "id",
                "PRIMARY KEY");
        titleColumn = new md0.a0_2.g_2(garviDex, "title",
                "NOT NULL");
        subtitleColumn = new md0.a0_2.g_2(garviDex,
                "subtitle",
                "NOT NULL");
        imageColumn = new md0.a0_2.g_2(garviDex, "image",
                "NOT NULL");
        dashVideoColumn = new md0.a0_2.g_2(garviDex, "dashVideo");
        hlsVideoColumn = new md0.a0_2.g_2(garviDex, "hlsVideo");
        colorColumn = new md0.a0_2.g_2(garviDex, "color",
                "NOT NULL");
        positionColumn = new md0.a0_2.c_2(garviDex,
                "position",
                "DEFAULT 1");
        isHiddenColumn = new md0.a0_2.a_2(garviDex, "isHidden",
                "DEFAULT 0");
        createdAtColumn = new md0.a0_2.d_2(garviDex, "createdAt");
        updatedAtColumn = new md0.a0_2.d_2(garviDex, "updatedAt");
        // Unlike updatedAt, lastSeenAt starts at 0 rather than null, so a row inserted without it
        // stores 0.
        lastSeenAtColumn = new md0.a0_2.d_2(garviDex, "lastSeenAt",
                "DEFAULT 0");
        columns[0] = rowIdColumn;
        columns[1] = idColumn;
        columns[2] = titleColumn;
        columns[3] = subtitleColumn;
        columns[4] = imageColumn;
        columns[5] = dashVideoColumn;
        columns[6] = hlsVideoColumn;
        columns[7] = colorColumn;
        columns[8] = positionColumn;
        columns[9] = isHiddenColumn;
        columns[10] = createdAtColumn;
        columns[11] = updatedAtColumn;
        columns[12] = lastSeenAtColumn;
        defaultValues = (new GarviDex()).newValuesStorage();
        // Stored as Integer 1 to match the position column's DEFAULT 1.
        defaultValues.put(positionColumn.f(), 1);
        defaultValues.put(isHiddenColumn.f(), Boolean.FALSE);
        String lastSeenAtName = lastSeenAtColumn.f();
        // Takes the value before the column name, the reverse of put above, and records 0L to
        // match lastSeenAt's DEFAULT 0.
        defaultValues.d(0L, lastSeenAtName);
    }
}
