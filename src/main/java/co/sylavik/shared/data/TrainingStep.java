package co.sylavik.shared.data;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import assets.AssetPaths;
import objects.ToStringHelper;
import schema.ColumnFactory;
import app.repository.Syncable;

/**
 * Maps one step of a training in the "trainingstep" table and reports its media files for syncing.
 * The static block creates sixteen columns, keeps the row id separate from the string uid, and
 * seeds default values that match the columns' SQL DEFAULT 0 clauses. Image and sound columns hold
 * names that are turned into asset URLs on read, and the same URLs form the asset list reported
 * through Syncable. The final-step flag has no static field and is reachable only through the
 * column array.
 */
public final class TrainingStep extends TableModel implements Syncable {

    /**
     * One slot per column created in the static block; the same array is handed to the table.
     */
    public static final Property<?>[] columns = new Property<?>[16];

    public static final Table table = new Table(TrainingStep.class, columns, "trainingstep", null);

    public static final Property.LongProperty rowIdColumn;

    public static final Property.StringProperty uidColumn;

    public static final Property.LongProperty createdAtColumn;

    public static final Property.LongProperty updatedAtColumn;

    public static final Property.StringProperty textColumn;

    public static final Property.StringProperty longDescriptionColumn;

    public static final Property.StringProperty imageColumn;

    public static final Property.LongProperty durationColumn;

    public static final Property.IntegerProperty positionColumn;

    public static final Property.BooleanProperty isStepColumn;

    public static final Property.StringProperty soundColumn;

    public static final Property.StringProperty ttsColumn;

    public static final Property.StringProperty trainingUidColumn;

    public static final Property.BooleanProperty isFullScreenColumn;

    public static final Property.BooleanProperty isTextWhiteColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableModelName modelName = new TableModelName(TrainingStep.class, table.getName());
        rowIdColumn = new Property.LongProperty(modelName, "rowid");
        // The "id" column is declared PRIMARY KEY and is built from the table and the rowid
        // property, so rowIdColumn must exist first.
        uidColumn = ColumnFactory.primaryKeyColumn(table, rowIdColumn, modelName, "id", "PRIMARY KEY");
        createdAtColumn = new Property.LongProperty(modelName, "createdAt");
        updatedAtColumn = new Property.LongProperty(modelName, "updatedAt");
        textColumn = new Property.StringProperty(modelName, "text");
        longDescriptionColumn = new Property.StringProperty(modelName, "longDescription");
        imageColumn = new Property.StringProperty(modelName, "image");
        durationColumn = new Property.LongProperty(modelName, "duration", "DEFAULT 0");
        positionColumn = new Property.IntegerProperty(modelName, "position", "DEFAULT 0");
        isStepColumn = new Property.BooleanProperty(modelName, "isStep", "DEFAULT 0");
        soundColumn = new Property.StringProperty(modelName, "sound");
        ttsColumn = new Property.StringProperty(modelName, "tts");
        trainingUidColumn = new Property.StringProperty(modelName, "training_id");
        isFullScreenColumn = new Property.BooleanProperty(modelName, "isFullScreen", "DEFAULT 0");
        isTextWhiteColumn = new Property.BooleanProperty(modelName, "isTextWhite", "DEFAULT 0");
        // Local only: stored and defaulted like the other flags but not exposed as a field.
        Property.BooleanProperty isFinalColumn = new Property.BooleanProperty(modelName, "isFinal", "DEFAULT 0");

        columns[0] = rowIdColumn;
        columns[1] = uidColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = textColumn;
        columns[5] = longDescriptionColumn;
        columns[6] = imageColumn;
        columns[7] = durationColumn;
        columns[8] = positionColumn;
        columns[9] = isStepColumn;
        columns[10] = soundColumn;
        columns[11] = ttsColumn;
        columns[12] = trainingUidColumn;
        columns[13] = isFullScreenColumn;
        columns[14] = isTextWhiteColumn;
        columns[15] = isFinalColumn;

        // The values put below mirror the DEFAULT 0 clauses, so a model built in memory reads 0 or
        // false before it is ever saved; for example a new step's getDuration returns 0 and
        // isPauseStep returns true.
        defaultValues = new TrainingStep().newValuesStorage();
        defaultValues.d(0L, durationColumn.getName());
        defaultValues.put(positionColumn.getName(), 0);
        defaultValues.put(isStepColumn.getName(), false);
        defaultValues.put(isFullScreenColumn.getName(), false);
        defaultValues.put(isTextWhiteColumn.getName(), false);
        defaultValues.put(isFinalColumn.getName(), false);
    }

    @Override
    public List<String> getAssetList() {
        // Fixed-size list holding the image URL then the sound URL; adding or removing entries
        // throws UnsupportedOperationException.
        List<String> assetList = Arrays.asList(getImage(), getSound());
        return assetList;
    }

    public Long getDuration() {
        return get(durationColumn);
    }

    /**
     * Whether this step is a pause step, i.e. has a duration of zero.
     */
    public boolean isPauseStep() {
        // Unboxes the Long, so the duration must be set; with the default of 0 this returns true,
        // and a duration of 1500 returns false.
        return getDuration() == 0;
    }

    public String getImage() {
        // The column holds a name, not a URL; it is passed with this class to AssetPaths to build
        // the URL, and getSound does the same.
        String imageUrl = AssetPaths.getAssetUrl(TrainingStep.class, get(imageColumn));
        return imageUrl;
    }

    public String getSound() {
        String soundUrl = AssetPaths.getAssetUrl(TrainingStep.class, get(soundColumn));
        return soundUrl;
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
    public DateTime getUpdatedAt() {
        // Null when no update time is stored; otherwise epoch milliseconds become a DateTime for
        // Syncable.
        return containsNonNullValue(TrainingStep.updatedAtColumn) ? new DateTime(get(TrainingStep.updatedAtColumn)) : null;
    }

    @Override
    public AbstractModel clone() {
        return (TrainingStep) super.clone();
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
        // Returns this for chaining.
        return this;
    }

    @Override
    public String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        // Only the uid, two flags and the parent training's uid are printed.
        helper.add(getUid(), "id");
        helper.add(get(isStepColumn), "isStep");
        helper.add(get(isFullScreenColumn), "isFullScreen");
        helper.add(get(trainingUidColumn), "trainingUid");
        return helper.toString();
    }

}
