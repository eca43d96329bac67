package co.sylavik.shared.data;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import assets.AssetPaths;
import schema.ColumnFactory;
import app.repository.Syncable;

/**
 * Maps a text-to-speech entry in the "tts" table: a text and the name of the asset that holds it,
 * both required by NOT NULL constraints. The static block creates six columns with a string uid
 * beside the row id, and the model reports one asset URL and its update time through Syncable. No
 * column defaults are seeded.
 */
public final class TtsAsset extends TableModel implements Syncable {
    public static final Property<?>[] columns = new Property<?>[6];

    public static final Table table = new Table(TtsAsset.class, columns, "tts", null);

    public static final Property.LongProperty rowIdColumn;

    public static final Property.StringProperty uidColumn;

    public static final Property.LongProperty createdAtColumn;

    public static final Property.LongProperty updatedAtColumn;

    public static final Property.StringProperty textColumn;

    public static final Property.StringProperty assetColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableModelName modelName = new TableModelName(TtsAsset.class, table.getName());
        rowIdColumn = new Property.LongProperty(modelName, "rowid");
        // Needs rowIdColumn already built, which is why that column is created first.
        uidColumn = ColumnFactory.primaryKeyColumn(table, rowIdColumn, modelName, "id", "PRIMARY KEY");
        createdAtColumn = new Property.LongProperty(modelName, "createdAt");
        updatedAtColumn = new Property.LongProperty(modelName, "updatedAt");
        textColumn = new Property.StringProperty(modelName, "text", "NOT NULL");
        assetColumn = new Property.StringProperty(modelName, "asset", "NOT NULL");
        columns[0] = rowIdColumn;
        columns[1] = uidColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = textColumn;
        columns[5] = assetColumn;
        // Nothing is put into the storage, so text and asset must be set before an insert, or the
        // NOT NULL constraints reject the row.
        defaultValues = new TtsAsset().newValuesStorage();
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final String getUid() {
        return get(uidColumn);
    }

    @Override
    public List<String> getAssetList() {
        // The stored asset name is turned into a URL by AssetPaths using this class.
        String asset = AssetPaths.getAssetUrl(TtsAsset.class, get(assetColumn));
        // Always exactly one element, and the list is immutable.
        return Collections.singletonList(asset);
    }

    @Override
    public DateTime getUpdatedAt() {
        // Null when no update time is stored; otherwise epoch milliseconds become a DateTime.
        return containsNonNullValue(TtsAsset.updatedAtColumn) ? new DateTime(get(TtsAsset.updatedAtColumn)) : null;
    }

    @Override
    public AbstractModel clone() {
        return (TtsAsset) super.clone();
    }

    @Override
    public Property.LongProperty getRowIdProperty() {
        return rowIdColumn;
    }

    @Override
    public long getRowId() {
        return super.getRowId();
    }

    @Override
    public TableModel setRowId(long id) {
        super.setRowId(id);
        return this;
    }

}
