/*
 * Maps one row of the garviDexEntry table, keyed by id and carrying a garviDex_id column, onto a
 * model object. The static block creates 20 columns, several with SQL DEFAULT clauses, and fills
 * the columns array. It then writes the same default values into defaultValues, so a fresh model
 * and a newly inserted row start out alike. Accessors turn the content, audio, video and image
 * columns into asset paths via AssetPaths.resolve. getContent treats an empty string as no
 * content, and getMediaType picks VIDEO or AUDIO from the video column alone.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import app.repository.Syncable;

import java.util.Arrays;
import java.util.List;

import co.sylavik.shared.data.enums.MediaType;
import co.sylavik.shared.data.enums.VideoOrientation;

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
 * An entry in a coaching series
 */
public final class GarviDexEntry extends TableModel implements Syncable {
    /**
     * Holds exactly 20 slots, 0 to 19, all assigned in the static block; the slot order differs
     * from creation order, e.g. garviDexIdProperty is made third but sits in slot 15.
     */
    public static final EntryColumns<?> columns[] = new EntryColumns[20];
    public static final SquidTable table = new SquidTable(GarviDexEntry.class, columns, "garviDexEntry", null);
    public static final LongColumn rowIdProperty;
    public static final StringColumn uidProperty;
    public static final StringColumn garviDexIdProperty;
    public static final StringColumn contentProperty;
    public static final StringColumn videoProperty;
    public static final StringColumn audioProperty;
    public static final StringColumn dashVideoProperty;
    public static final StringColumn hlsVideoProperty;
    public static final StringColumn imageProperty;
    public static final CoachingSeriesEntryColumn positionProperty;
    public static final LongColumn durationProperty;
    public static final LongColumn totalFileSizesProperty;
    public static final LongColumn audioFileSizeProperty;
    public static final LongColumn videoFileSizeProperty;
    public static final EnumColumn<VideoOrientation> videoOrientationProperty;
    public static final BooleanColumn isCompletedProperty;
    public static final LongColumn createdAtProperty;
    public static final LongColumn updatedAtProperty;
    public static final LongColumn lastSeenAtProperty;
    public static final StringColumn subtitleProperty;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition tableDefinition = new TableDefinition(GarviDexEntry.class, table.getName());
        rowIdProperty = new LongColumn(tableDefinition, "rowid");
        // Built from rowIdProperty, so the rowid column must be created on the line before.
        uidProperty = SchemaHelper.registerAndCreate(table, rowIdProperty, tableDefinition, "id", "PRIMARY KEY");
        garviDexIdProperty = new StringColumn(tableDefinition, "garviDex_id");
        subtitleProperty = new StringColumn(tableDefinition, "subtitle", "NOT NULL");
        contentProperty = new StringColumn(tableDefinition, "content");
        imageProperty = new StringColumn(tableDefinition, "image");
        audioProperty = new StringColumn(tableDefinition, "audio");
        dashVideoProperty = new StringColumn(tableDefinition, "dashVideo");
        hlsVideoProperty = new StringColumn(tableDefinition, "hlsVideo");
        videoProperty = new StringColumn(tableDefinition, "video");
        // DEFAULT 1 makes a row inserted without a position start at 1; the static block repeats
        // the 1 in defaultValues, and the two must change together.
        positionProperty = new CoachingSeriesEntryColumn(tableDefinition, "position", "DEFAULT 1");
        durationProperty = new LongColumn(tableDefinition, "duration", "DEFAULT 0");
        totalFileSizesProperty = new LongColumn(tableDefinition, "totalFileSizes", "DEFAULT 0");
        audioFileSizeProperty = new LongColumn(tableDefinition, "audioFileSize", "DEFAULT 0");
        videoFileSizeProperty = new LongColumn(tableDefinition, "videoFileSize", "DEFAULT 0");
        // The enum is stored as its name text, so the default is the quoted string 'UNKNOWN',
        // matched again in defaultValues.
        videoOrientationProperty = new EnumColumn<>(tableDefinition, "videoOrientation", "DEFAULT 'UNKNOWN'");
        isCompletedProperty = new BooleanColumn(tableDefinition, "isCompleted", "DEFAULT 0");
        createdAtProperty = new LongColumn(tableDefinition, "createdAt");
        updatedAtProperty = new LongColumn(tableDefinition, "updatedAt");
        lastSeenAtProperty = new LongColumn(tableDefinition, "lastSeenAt", "DEFAULT 0");
        columns[0] = rowIdProperty;
        columns[1] = uidProperty;
        columns[2] = subtitleProperty;
        columns[3] = contentProperty;
        columns[4] = imageProperty;
        columns[5] = audioProperty;
        columns[6] = dashVideoProperty;
        columns[7] = hlsVideoProperty;
        columns[8] = videoProperty;
        columns[9] = positionProperty;
        columns[10] = durationProperty;
        columns[11] = totalFileSizesProperty;
        columns[12] = audioFileSizeProperty;
        columns[13] = videoFileSizeProperty;
        columns[14] = videoOrientationProperty;
        columns[15] = garviDexIdProperty;
        columns[16] = isCompletedProperty;
        columns[17] = createdAtProperty;
        columns[18] = updatedAtProperty;
        columns[19] = lastSeenAtProperty;

        defaultValues = new GarviDexEntry().newValuesStorage();
        // Each call pairs a column name with the same value as that column's DEFAULT clause above:
        // 1 for position; 0 for duration, the three file sizes and lastSeenAt; 'UNKNOWN' for
        // videoOrientation; and false for isCompleted. The d calls take the value before the name,
        // while h, j and e take the name first.
        defaultValues.h(positionProperty.getName(), 1);
        defaultValues.d(0L, durationProperty.getName());
        defaultValues.d(0L, totalFileSizesProperty.getName());
        defaultValues.d(0L, audioFileSizeProperty.getName());
        defaultValues.d(0L, videoFileSizeProperty.getName());
        defaultValues.j(videoOrientationProperty.getName(), "UNKNOWN");
        defaultValues.e(isCompletedProperty.getName(), false);
        defaultValues.d(0L, lastSeenAtProperty.getName());
    }

    public final String getGarviDexId() {
        return get(garviDexIdProperty);
    }

    public final String getAudioAsset() {
        return AssetPaths.resolve(GarviDexEntry.class, get(audioProperty));
    }

    public final String getContentAsset() {
        // Goes through getContent, so an empty content column reaches AssetPaths.resolve as null,
        // whereas the audio, image and video asset getters pass the raw column value.
        return AssetPaths.resolve(GarviDexEntry.class, getContent());
    }

    @Override
    public final AbstractModel clone() {
        return (GarviDexEntry)super.clone();
    }

    public final String getContent() {
        String content =  get(contentProperty);
        // Comparing from the literal side tolerates a null column: null and "" both come back as
        // null, and any other text, such as "a", is returned unchanged.
        if("".equals(content)) {
            return null;
        }
        return content;
    }

    public final Long getDuration() {
        return get(durationProperty);
    }

    public final String getImageAsset() {
        return AssetPaths.resolve(GarviDexEntry.class, get(imageProperty));
    }

    @Override
    public final List<String> getAssetList() {
        // The order is content, audio, video, image; the dashVideo and hlsVideo columns are not
        // part of this list.
        return Arrays.asList(getContentAsset(), getAudioAsset(), getVideoAsset(), getImageAsset());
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
        // NULL or unset gives null; otherwise the stored milliseconds become a DateTime in the
        // default zone.
        Long result = containsNonNullValue(updatedAtProperty) ? get(updatedAtProperty) : null;
        return result == null?null: new DateTime(result);
    }


    public final String getSubtitle() {
        return get(subtitleProperty);
    }

    public final MediaType getMediaType() {
        // Only the raw video column is consulted: VIDEO when b2_2.t0 accepts its value, and AUDIO
        // in every other case, whatever the audio column holds.
        if (b2_2.t0(get(videoProperty))) {
            return MediaType.VIDEO;
        }
        return MediaType.AUDIO;
    }

    public final String getVideoAsset() {
        return AssetPaths.resolve(GarviDexEntry.class, get(videoProperty));
    }

    @Override
    public final TableModel setRowId(long value) {
        super.setRowId(value);
        return this;
    }
}
