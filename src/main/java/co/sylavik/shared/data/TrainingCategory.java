/*
 * Defines the training category row model. Each row carries a name, two images, a position, a
 * color, an image crop type, a text field of habit ids and a comma-separated list of training ids.
 * The static block creates twelve column objects in order, stores them in columns and seeds
 * defaultValues with the crop type's default. getTrainingIds splits the stored id list,
 * getAssetList resolves both image names through AssetPaths, and getUpdatedAt turns the stored
 * milliseconds back into a DateTime.
 */
package co.sylavik.shared.data;

import assets.AssetPaths;
import co.sylavik.shared.data.enums.ImageCropType;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.joda.time.DateTime;
import app.repository.Syncable;
import md0.EntryColumns;
import md0.EntryColumns.CoachingSeriesEntryColumn;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.EnumColumn;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;
import objects.ToStringHelper;
import util.ColumnRegistration;

public final class TrainingCategory extends TableModel implements Syncable {
    /**
     * Sized for the twelve columns assigned at indexes 0 to 11 in the static block.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[12];
    /**
     * Declared before the static block, which reads its name to build the TableDefinition.
     */
    public static final SquidTable table = new SquidTable(TrainingCategory.class, columns, "trainingCategory", null);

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
     * Name of the trainingCategory
     */
    public static final EntryColumns.ColumnDefinition name;
    /**
     * Category image
     */
    public static final EntryColumns.ColumnDefinition image;
    /**
     * Category big image
     */
    public static final EntryColumns.ColumnDefinition bigImage;
    /**
     * Position of the category
     */
    public static final EntryColumns.CoachingSeriesEntryColumn position;
    /**
     * color
     */
    public static final EntryColumns.ColumnDefinition color;
    /**
     * Ids of habits belong to the training category
     */
    public static final EntryColumns.ColumnDefinition habitIds;
    /**
     * Ids of trainings belong to the training category
     */
    public static final EntryColumns.ColumnDefinition trainingIds;
    /**
     * The image crop type
     */
    public static final EntryColumns.EnumColumn<ImageCropType> imageCropType;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition definedColumn;
        definedColumn = new TableDefinition(TrainingCategory.class, table.getName()); // Base of definition
        rowId = new LongColumn(definedColumn, "rowid"); // Set as SQLite's rowid column
        // rowId is created first because it is passed in here; the key uses the SQL name id with
        // PRIMARY KEY.
        uid = ColumnRegistration.registerAndCreate(table, rowId, definedColumn, "id", "PRIMARY KEY");
        createdAt = new LongColumn(definedColumn, "createdAt");
        updatedAt = new LongColumn(definedColumn, "updatedAt");
        name = new ColumnDefinition(definedColumn, "name");
        image = new ColumnDefinition(definedColumn, "image");
        bigImage = new ColumnDefinition(definedColumn, "bigImage");
        position = new CoachingSeriesEntryColumn(definedColumn, "position");
        color = new ColumnDefinition(definedColumn, "color");
        habitIds = new ColumnDefinition(definedColumn, "habitIds");
        trainingIds = new ColumnDefinition(definedColumn, "trainingIds");
        // Only the crop type has a DEFAULT, the text 'NONE'; every other column declared here has
        // none.
        imageCropType = new EnumColumn<>(definedColumn, "imageCropType", "DEFAULT 'NONE'");
        columns[0] = rowId;
        columns[1] = uid;
        columns[2] = createdAt;
        columns[3] = updatedAt;
        columns[4] = name;
        columns[5] = image;
        columns[6] = bigImage;
        columns[7] = position;
        columns[8] = color;
        columns[9] = habitIds;
        columns[10] = trainingIds;
        columns[11] = imageCropType;
        defaultValues = new TrainingCategory().newValuesStorage();
        // Mirrors the 'NONE' DEFAULT on imageCropType, which is the only entry in defaultValues.
        defaultValues.j(imageCropType.getName(), "NONE");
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
        super.setRowId(rowId);
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the uid directly, so a null uid throws NullPointerException; set the uid before
        // using the object as a hash key.
        return getUid().hashCode();
    }

    @Override
    public AbstractModel clone() {
        return (TrainingCategory) super.clone();
    }

    @Override
    public List<String> getAssetList() {
        // Resolves the two image names directly rather than through getters, giving a fixed-size
        // list of image then big image.
        return Arrays.asList(
                AssetPaths.resolve(TrainingCategory.class, get(image)),
                AssetPaths.resolve(TrainingCategory.class, get(bigImage)));
    }

    public List<String> getTrainingIds() {
        // An absent or null column gives an empty immutable list instead of a split result.
        if (!containsNonNullValue(trainingIds)) {
            return Collections.emptyList();
        }
        // Splits at each comma without trimming, into a fixed-size list: 'a,b' gives [a, b], 'a,
        // b' gives [a, ' b'], 'a,b,' drops the trailing empty part, and an empty string gives one
        // empty id.
        return Arrays.asList(get(trainingIds).split(","));
    }

    @Override
    public String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        helper.add(getUid(), "id");
        // Reads name straight from the column, and only uid and name are shown.
        helper.add(get(name), "name");
        return helper.toString();
    }

    @Override
    public String getUid() {
        return get(uid);
    }

    @Override
    public DateTime getUpdatedAt() {
        // Null when updatedAt is absent or null; otherwise a DateTime built from the stored
        // milliseconds.
        return containsNonNullValue(TrainingCategory.updatedAt) && get(TrainingCategory.updatedAt) != null ? new DateTime(get(TrainingCategory.updatedAt)) : null;
    }
}
