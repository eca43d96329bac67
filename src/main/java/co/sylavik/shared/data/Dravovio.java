/*
 * Maps one row of the dravovio table to a model object and back. The static block builds 27 column
 * descriptors on one shared TableDefinition, puts each into a fixed slot of columns, and fills
 * defaultValues with the same defaults the column definitions declare in SQL. Getters read raw
 * column values and convert them: enum columns are stored as constant names and turned back with
 * valueOf, image and sound values are passed through AssetPaths.resolve, and updatedAt
 * milliseconds become a DateTime. The state and type getters feed the boolean predicates at the
 * end of the class.
 */
package co.sylavik.shared.data;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import assets.AssetPaths;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.DravoVioType;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import util.ColumnRegistration;
import app.repository.Syncable;
import md0.EntryColumns;
import md0.EntryColumns.BooleanColumn;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.EnumColumn;
import md0.EntryColumns.IntegerColumn;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;
import objects.ToStringHelper;

/**
 * Table model for rows of the "dravovio" table, synced through Syncable. Every column is built
 * and placed in the columns array by the static block below.
 */
public final class Dravovio extends TableModel implements Syncable {
    /**
     * Sized for exactly the 27 slots, 0 through 26, that the static block fills; adding a column
     * means growing this size and adding a slot assignment, or the new assignment throws
     * ArrayIndexOutOfBoundsException when the class loads.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[27];

    /**
     * Static initializers run in textual order, so this field is set before the static block runs;
     * the block depends on that because it reads table.getName() to build the shared
     * TableDefinition.
     */
    public static final SquidTable table = new SquidTable(Dravovio.class, columns, "dravovio", null);

    public static final LongColumn rowIdColumn;

    public static final ColumnDefinition uidColumn;

    public static final LongColumn createdAtColumn;

    public static final LongColumn updatedAtColumn;

    /**
     * the title of the skill track
     */
    public static final ColumnDefinition titleColumn;

    /**
     * the subtitle of the skill track
     */
    public static final ColumnDefinition subtitleColumn;

    /**
     * the text for end of skill track
     */
    public static final ColumnDefinition endTextColumn;

    /**
     * the alternate text for end of skill track
     */
    public static final ColumnDefinition endTextBisColumn;

    /**
     * the small image of the skill track
     */
    public static final ColumnDefinition imageColumn;

    /**
     * the top deco image of the skill track
     */
    public static final ColumnDefinition topDecoImageColumn;

    /**
     * the state of the skill track
     */
    public static final EnumColumn<GoalState> stateColumn;

    /**
     * the description of the skill track
     */
    public static final ColumnDefinition descriptionColumn;

    /**
     * the big image of the skill track
     */
    public static final ColumnDefinition bigImageColumn;

    /**
     * the sound of the skill track
     */
    public static final ColumnDefinition soundColumn;

    /**
     * the cta color the skill track
     */
    public static final ColumnDefinition ctaColorColumn;

    /**
     * the color the skill track
     */
    public static final ColumnDefinition colorColumn;

    /**
     * true if the skill track is started
     */
    public static final BooleanColumn startedColumn;

    public static final IntegerColumn skillLevelCountColumn;

    public static final IntegerColumn skillCountColumn;

    /**
     * The text of the skill track info
     */
    public static final ColumnDefinition infoTextColumn;

    /**
     * The type of the skill track
     */
    public static final EnumColumn<DravoVioType> typeColumn;

    public static final IntegerColumn chapterColumn;

    public static final BooleanColumn includeInTotalProgressColumn;

    /**
     * The last time the user saw the skill track
     */
    public static final LongColumn lastSeenAtColumn;

    /**
     * The blueprint id of the skill track
     */
    public static final ColumnDefinition blueprintIdColumn;

    /**
     * The tracking id of the skill track
     */
    public static final ColumnDefinition trackingIdColumn;

    /**
     * Returned by getDefaultValues; filled at the end of the static block with values that mirror
     * the SQL DEFAULT clauses of state, started, type, includeInTotalProgress, lastSeenAt and
     * isReleased, so the two sets must be changed together.
     */
    public static final ValuesStorage defaultValues;

    static {
        TableDefinition tableModelName = new TableDefinition(Dravovio.class, table.getName());
        rowIdColumn = new LongColumn(tableModelName, "rowid");
        // Unlike the columns below, the uid column is built through ColumnRegistration, which is
        // handed the table and the row id column; its SQL name is "id" and it is the declared
        // primary key.
        uidColumn = ColumnRegistration.registerAndCreate(table, rowIdColumn, tableModelName, "id", "PRIMARY KEY");
        createdAtColumn = new LongColumn(tableModelName, "createdAt");
        updatedAtColumn = new LongColumn(tableModelName, "updatedAt");
        titleColumn = new ColumnDefinition(tableModelName, "title");
        subtitleColumn = new ColumnDefinition(tableModelName, "subtitle");
        endTextColumn = new ColumnDefinition(tableModelName, "endText");
        endTextBisColumn = new ColumnDefinition(tableModelName, "endTextBis");
        imageColumn = new ColumnDefinition(tableModelName, "image");
        topDecoImageColumn = new ColumnDefinition(tableModelName, "topDecoImage");
        // Enum columns store the constant name as text, so the 'LOCKED' default here has to match
        // both a GoalState constant and the string put into defaultValues below; the same holds
        // for 'FREE' on the type column.
        stateColumn = new EnumColumn<>(tableModelName, "state", "DEFAULT 'LOCKED'");
        descriptionColumn = new ColumnDefinition(tableModelName, "description");
        bigImageColumn = new ColumnDefinition(tableModelName, "bigImage");
        soundColumn = new ColumnDefinition(tableModelName, "sound");
        ctaColorColumn = new ColumnDefinition(tableModelName, "ctaColor");
        colorColumn = new ColumnDefinition(tableModelName, "color");
        startedColumn = new BooleanColumn(tableModelName, "started", "DEFAULT 0");
        skillLevelCountColumn = new IntegerColumn(tableModelName, "skillLevelCount");
        skillCountColumn = new IntegerColumn(tableModelName, "skillCount");
        infoTextColumn = new ColumnDefinition(tableModelName, "infoText");
        typeColumn = new EnumColumn<>(tableModelName, "type", "DEFAULT 'FREE'");
        chapterColumn = new IntegerColumn(tableModelName, "chapter");
        includeInTotalProgressColumn = new BooleanColumn(tableModelName, "includeInTotalProgress", "DEFAULT 0");
        lastSeenAtColumn = new LongColumn(tableModelName, "lastSeenAt", "DEFAULT 0");
        blueprintIdColumn = new ColumnDefinition(tableModelName, "blueprintId");
        trackingIdColumn = new ColumnDefinition(tableModelName, "trackingId");
        // Whether the dravovio is released or not.
        BooleanColumn isReleasedColumn = new BooleanColumn(tableModelName, "isReleased", "DEFAULT 0");
        columns[0] = rowIdColumn;
        columns[1] = uidColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = titleColumn;
        columns[5] = subtitleColumn;
        columns[6] = endTextColumn;
        columns[7] = endTextBisColumn;
        columns[8] = imageColumn;
        columns[9] = topDecoImageColumn;
        columns[10] = stateColumn;
        columns[11] = descriptionColumn;
        columns[12] = bigImageColumn;
        columns[13] = soundColumn;
        columns[14] = ctaColorColumn;
        columns[15] = colorColumn;
        columns[16] = startedColumn;
        columns[17] = skillLevelCountColumn;
        columns[18] = skillCountColumn;
        columns[19] = infoTextColumn;
        columns[20] = typeColumn;
        columns[21] = chapterColumn;
        columns[22] = includeInTotalProgressColumn;
        columns[23] = lastSeenAtColumn;
        columns[24] = blueprintIdColumn;
        columns[25] = trackingIdColumn;
        // isReleased has no static field, so this slot is the only place outside the static block
        // where its column can be reached.
        columns[26] = isReleasedColumn;
        // Built from a fresh instance's newValuesStorage after every column field is assigned; the
        // puts that follow record defaults by column name, and each string or boolean matches the
        // DEFAULT clause declared for that column above.
        defaultValues = new Dravovio().newValuesStorage();
        defaultValues.put(stateColumn.getName(), "LOCKED");
        defaultValues.put(startedColumn.getName(), false);
        defaultValues.put(typeColumn.getName(), "FREE");
        defaultValues.put(includeInTotalProgressColumn.getName(), false);
        defaultValues.d(0L, lastSeenAtColumn.getName());
        defaultValues.put(isReleasedColumn.getName(), false);
    }

    @Override
    public final String getUid() {
        return get(uidColumn);
    }

    public final String getTitle() {
        return get(titleColumn);
    }

    public final String getSubtitle() {
        return get(subtitleColumn);
    }

    public final String getImage() {
        // The raw column value is resolved against this class through AssetPaths.resolve before it
        // is returned; getAssetList reuses this getter, so a change here changes the asset list
        // too.
        String image = get(imageColumn);
        return AssetPaths.resolve(Dravovio.class, image);
    }

    public final String getBigImage() {
        String bigImage = get(bigImageColumn);
        return AssetPaths.resolve(Dravovio.class, bigImage);
    }

    public final GoalState getState() {
        String stateName = get(stateColumn);
        // A null column gives null rather than throwing; any text that names no GoalState constant
        // makes valueOf throw IllegalArgumentException, and the predicates that call this getter
        // throw with it.
        return stateName == null ? null : GoalState.valueOf(stateName);
    }

    public final String getColor() {
        return get(colorColumn);
    }

    public final String getCtaColor() {
        return get(ctaColorColumn);
    }

    /**
     * Return the list of assets stored in this model
     */
    @Override
    public final List<String> getAssetList() {
        // Four entries in a fixed order: image, big image, top deco image, then sound, each
        // resolved through AssetPaths. The last two have no getters, so they are resolved inline.
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(
                getImage(), //
                getBigImage(), //
                AssetPaths.resolve(Dravovio.class, get(topDecoImageColumn)),
                AssetPaths.resolve(Dravovio.class, get(soundColumn)));
    }

    public final void setState(GoalState state) {
        // Writes the constant name so that getState can read it back with valueOf; a null state
        // stores null in the column.
        String stateName = state == null ? null : state.name();
        set(stateColumn, stateName);
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final AbstractModel clone() {
        // The cast to Dravovio only narrows the object; the declared return type stays
        // AbstractModel, so callers still need their own cast.
        return (Dravovio) super.clone();
    }

    @Override
    public final long getRowId() {
        return super.getRowId();
    }

    @Override
    public final LongColumn getRowIdProperty() {
        // Names the rowid column created first in the static block as the one that holds the
        // SQLite row id.
        return rowIdColumn;
    }

    @Override
    public final TableModel setRowId(long rowId) {
        // Returns this so a caller can chain further calls after setting the row id.
        super.setRowId(rowId);
        return this;
    }

    @Override
    public final String toString() {
        // Only id, title and state are printed. Because getState can throw for an unknown stored
        // name, toString can throw too.
        ToStringHelper.Builder fieldsBuilder = ToStringHelper.newHelper(this);
        fieldsBuilder.add(getUid(), "id");
        fieldsBuilder.add(getTitle(), "title");
        fieldsBuilder.add(getState(), "state");
        return fieldsBuilder.toString();
    }

    @Override
    public final DateTime getUpdatedAt() {
        // containsNonNullValue guards the read, so a missing or null updatedAt returns null
        // instead of being unboxed. A stored 1500000000000L becomes a DateTime at that epoch
        // millisecond in the default time zone.
        Long millis = null;
        if (containsNonNullValue(updatedAtColumn)) {
            millis = get(updatedAtColumn);
        }
        return millis != null ? new DateTime(millis) : null;
    }

    public final DravoVioType getType() {
        String typeName = get(typeColumn);
        return typeName == null ? null : DravoVioType.valueOf(typeName);
    }

    public final boolean isFreeChallenge() {
        // An identity comparison on the enum, so a null type yields false here instead of throwing
        // as it does in isStandardType.
        return getType() == DravoVioType.FREE_CHALLENGE;
    }

    public final boolean isJourney() {
        return getType() == DravoVioType.JOURNEY;
    }

    public final boolean isChallenge() {
        // A null type is not a challenge.
        DravoVioType type = getType();
        return type != null && type.isChallenge();
    }

    public final boolean isCompleted() {
        // False when the state column is null, because getState then returns null.
        return getState() == GoalState.COMPLETED;
    }

    public final boolean isLocked() {
        return getState() == GoalState.LOCKED;
    }

    /** Whether the user has started the track: in progress or completed. */
    public final boolean isStarted() {
        return getState() != null && getState().hasBeenStarted();
    }

    public final boolean isStandardType() {
        // A null type makes the switch throw NullPointerException. A DravoVioType constant not
        // listed here reaches the IllegalStateException below.
        switch (getType()) {
            case FREE:
            case PAID:
            case SPHERE:
            case JOURNEY:
                return true;
            case FREE_CHALLENGE:
                return false;
        }
        throw new IllegalStateException("Unhandled dravovio type.");
    }
}
