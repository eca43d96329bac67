/*
 * Defines the training table's row model. The static block creates twenty column objects in
 * declaration order, stores them in columns and seeds defaultValues, and the instance getters read
 * the row through those columns. Image, big image and sound track names are resolved through
 * AssetPaths before they are returned, and getAssetList gathers those three paths for the Syncable
 * contract. The download state is stored as text and turned back into a DownloadState constant
 * when read, and the timestamps are kept as epoch milliseconds.
 */
package co.sylavik.shared.data;

import assets.AssetPaths;
import co.sylavik.shared.data.enums.DownloadState;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import java.util.Arrays;
import java.util.List;
import org.joda.time.DateTime;
import app.repository.Syncable;
import md0.EntryColumns;
import md0.EntryColumns.BooleanColumn;
import md0.EntryColumns.CoachingSeriesEntryColumn;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.EnumColumn;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;
import objects.ToStringHelper;
import util.ColumnRegistration;

public final class Training extends TableModel implements Syncable {
    /**
     * The length must equal the twenty columns placed at indexes 0 to 19 in the static block.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[20];
    /**
     * Must stay declared before the static block, which reads its name to build the
     * TableDefinition.
     */
    public static final SquidTable table = new SquidTable(Training.class, columns, "training", null);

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
     * Name of the training
     */
    public static final EntryColumns.ColumnDefinition name;
    /**
     * Training image
     */
    public static final EntryColumns.ColumnDefinition image;
    /**
     * Training big image
     */
    public static final EntryColumns.ColumnDefinition bigImage;
    /**
     * color
     */
    public static final EntryColumns.ColumnDefinition color;
    /**
     * Placeholder color
     */
    public static final EntryColumns.ColumnDefinition placeholderColor;
    /**
     * The training playable audio file
     */
    public static final EntryColumns.ColumnDefinition soundTrack;
    /**
     * Whether the sound track loops
     */
    public static final EntryColumns.BooleanColumn soundTrackLoop;
    /**
     * Position of the training
     */
    public static final EntryColumns.CoachingSeriesEntryColumn position;
    /**
     * Number of steps
     */
    public static final EntryColumns.CoachingSeriesEntryColumn trainingStepCount;
    /**
     * Subtitle of the training
     */
    public static final EntryColumns.ColumnDefinition subtitle;
    /**
     * Habit ids related to this training
     */
    public static final EntryColumns.ColumnDefinition habitIds;
    /**
     * The download state of the item
     */
    public static final EntryColumns.EnumColumn<DownloadState> downloadState;
    /**
     * if this training is premium
     */
    public static final EntryColumns.BooleanColumn isPremium;
    /**
     * if this training is allowed to skip
     */
    public static final EntryColumns.BooleanColumn allowSkip;
    /**
     * If this training is accessible offline
     */
    public static final EntryColumns.BooleanColumn isAvailableOffline;
    /**
     * The last time the user has seen this training.
     */
    public static final EntryColumns.LongColumn lastSeenAt;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition definedColumn;
        definedColumn = new TableDefinition(Training.class, table.getName()); // Base of definition
        rowId = new LongColumn(definedColumn, "rowid"); // Set as SQLite's rowid column
        // rowId is passed in here, so it is created first; the key is stored under the SQL name id
        // as PRIMARY KEY.
        uid = ColumnRegistration.registerAndCreate(table, rowId, definedColumn, "id", "PRIMARY KEY");
        createdAt = new LongColumn(definedColumn, "createdAt");
        updatedAt = new LongColumn(definedColumn, "updatedAt");
        // Unlike the habit table, name here has no NOT NULL constraint, and none of the columns
        // from name to habitIds has a DEFAULT.
        name = new ColumnDefinition(definedColumn, "name");
        image = new ColumnDefinition(definedColumn, "image");
        bigImage = new ColumnDefinition(definedColumn, "bigImage");
        color = new ColumnDefinition(definedColumn, "color");
        placeholderColor = new ColumnDefinition(definedColumn, "placeholderColor");
        soundTrack = new ColumnDefinition(definedColumn, "soundTrack");
        soundTrackLoop = new BooleanColumn(definedColumn, "soundTrackLoop");
        position = new CoachingSeriesEntryColumn(definedColumn, "position");
        trainingStepCount = new CoachingSeriesEntryColumn(definedColumn, "trainingStepCount");
        subtitle = new ColumnDefinition(definedColumn, "subtitle");
        habitIds = new ColumnDefinition(definedColumn, "habitIds");
        // The state is kept as the text of a DownloadState constant name, with 'NONE' as the SQL
        // default.
        downloadState = new EnumColumn<>(definedColumn, "downloadState", "DEFAULT 'NONE'");
        isPremium = new BooleanColumn(definedColumn, "isPremium", "DEFAULT 0");
        allowSkip = new BooleanColumn(definedColumn, "allowSkip", "DEFAULT 0");
        isAvailableOffline = new BooleanColumn(definedColumn, "isAvailableOffline", "DEFAULT 0");
        // Rows inserted without lastSeenAt hold 0, not null.
        lastSeenAt = new LongColumn(definedColumn, "lastSeenAt", "DEFAULT 0");
        columns[0] = rowId;
        columns[1] = uid;
        columns[2] = createdAt;
        columns[3] = updatedAt;
        columns[4] = name;
        columns[5] = image;
        columns[6] = bigImage;
        columns[7] = color;
        columns[8] = placeholderColor;
        columns[9] = soundTrack;
        columns[10] = soundTrackLoop;
        columns[11] = position;
        columns[12] = trainingStepCount;
        columns[13] = subtitle;
        columns[14] = habitIds;
        columns[15] = downloadState;
        columns[16] = isPremium;
        columns[17] = allowSkip;
        columns[18] = isAvailableOffline;
        columns[19] = lastSeenAt;
        // The values set below mirror the DEFAULT clauses on downloadState, isPremium, allowSkip,
        // isAvailableOffline and lastSeenAt.
        defaultValues = new Training().newValuesStorage();
        defaultValues.j(downloadState.getName(), "NONE");
        defaultValues.e(isPremium.getName(), false);
        defaultValues.e(allowSkip.getName(), false);
        defaultValues.e(isAvailableOffline.getName(), false);
        // In this call the value comes before the column name, the reverse of the calls above.
        defaultValues.d(0L, lastSeenAt.getName());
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
    public int hashCode() {
        // Calls hashCode on the uid directly, so a null uid throws NullPointerException. Set the
        // uid before a Training is used as a hash key.
        return getUid().hashCode();
    }

    @Override
    public AbstractModel clone() {
        return (Training) super.clone();
    }

    @Override
    public List<String> getAssetList() {
        // Each getter already resolves its name through AssetPaths, so the list holds image, big
        // image and sound track in that order.
        return Arrays.asList(getImage(), getBigImage(), getSoundTrack());
    }

    @Override
    public String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        helper.add(getUid(), "id");
        helper.add(getName(), "name");
        // habitIds is shown as its raw stored text, not split.
        helper.add(get(habitIds), "habits");
        return helper.toString();
    }

    public String getName() {
        return get(name);
    }

    public String getImage() {
        // Returns the result of AssetPaths.resolve for the stored name, not the raw column text;
        // getBigImage and getSoundTrack work the same way.
        return AssetPaths.resolve(Training.class, get(image));
    }

    public String getBigImage() {
        return AssetPaths.resolve(Training.class, get(bigImage));
    }

    public String getSoundTrack() {
        return AssetPaths.resolve(Training.class, get(soundTrack));
    }

    public Boolean isPremium() {
        return get(Training.isPremium);
    }

    @Override
    public String getUid() {
        return get(uid);
    }

    @Override
    public DateTime getUpdatedAt() {
        // Turns the stored milliseconds back into a DateTime, or gives null when the column is
        // absent or null.
        return containsNonNullValue(Training.updatedAt) && get(Training.updatedAt) != null ? new DateTime(get(Training.updatedAt)) : null;
    }

    public DownloadState getDownloadState() {
        // Maps the stored text through DownloadState.valueOf: 'NONE' gives the constant of that
        // name, null stays null, and text that names no constant throws IllegalArgumentException.
        String downloadClass = get(downloadState);
        return downloadClass == null ? null : DownloadState.valueOf(downloadClass);
    }
}
