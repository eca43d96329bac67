/*
 * Defines the habit table's row model. A static block builds twenty-two column objects in a fixed
 * order, stores them in columns and fills defaultValues, and the instance methods read and write
 * the row through those columns. The order getters pick one of three per-ritual columns by
 * RitualType. Icon lookup chooses between two icon columns on a global flag before resolving the
 * name through AssetPaths, and timestamps move between DateTime and epoch milliseconds. The asset
 * list gives the Syncable contract the resolved icon, voice and completion animation paths.
 */
package co.sylavik.shared.data;

import assets.AssetPaths;
import co.sylavik.shared.data.enums.RitualType;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import java.util.Arrays;
import java.util.List;
import org.joda.time.DateTime;
import migration.AffectedUsersMigration;
import app.repository.Syncable;
import md0.EntryColumns;
import md0.EntryColumns.BooleanColumn;
import md0.EntryColumns.CoachingSeriesEntryColumn;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;
import objects.ToStringHelper;
import util.ColumnRegistration;

public final class Habit extends TableModel implements Syncable {
    /**
     * Sized for exactly the twenty-two columns assigned at indexes 0 to 21 in the static block;
     * adding a column means growing this length and appending an assignment, or the new index
     * overflows the array.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[22];
    /**
     * Built from columns before the static block has filled the array, and the static block reads
     * its name to create the TableDefinition, so this field must stay declared above that block.
     */
    public static final SquidTable table = new SquidTable(Habit.class, columns, "habit", null);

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
     * Name of the habit
     */
    public static final EntryColumns.ColumnDefinition name;
    /**
     * Subtitle of the habit
     */
    public static final EntryColumns.ColumnDefinition subtitle;
    /**
     * Description of the habit
     */
    public static final EntryColumns.ColumnDefinition description;
    /**
     * Is the habit is countdown-able
     */
    public static final EntryColumns.BooleanColumn countDownEnabled;
    /**
     * Countdown value
     */
    public static final EntryColumns.CoachingSeriesEntryColumn countDownValue;
    /**
     * if this habit is a custom habit
     */
    public static final EntryColumns.BooleanColumn isCustom;
    /**
     * if this habit is a to-do habit
     */
    public static final EntryColumns.BooleanColumn isTodoHabit;
    /**
     * Ordering for morning ritual
     */
    public static final EntryColumns.CoachingSeriesEntryColumn orderMorning;
    /**
     * Ordering for afternoon ritual
     */
    public static final EntryColumns.CoachingSeriesEntryColumn orderAfternoon;
    /**
     * Ordering for evening ritual
     */
    public static final EntryColumns.CoachingSeriesEntryColumn orderEvening;
    /**
     * Image ID
     */
    public static final EntryColumns.ColumnDefinition icon;
    /**
     * Image ID for iOS
     */
    public static final EntryColumns.ColumnDefinition iosIcon;
    /**
     * Color
     */
    public static final EntryColumns.ColumnDefinition color;
    /**
     * If this record is deleted
     */
    public static final EntryColumns.BooleanColumn isDeleted;
    /**
     * Text question column that defaults to an empty string, both in SQL and in defaultValues;
     * getNoteQuestion reads it.
     */
    public static final EntryColumns.ColumnDefinition noteQuestion;
    /**
     * If this record is hidden
     */
    public static final EntryColumns.BooleanColumn isHidden;
    /**
     * The habit voice
     */
    public static final EntryColumns.ColumnDefinition voice;
    /**
     * The lottie animation file name
     */
    public static final EntryColumns.ColumnDefinition completionLottie;

    /**
     * One storage object is shared by every Habit through getDefaultValues, and its entries are
     * set once in the static block.
     */
    public static final ValuesStorage defaultValues;

    static {
        TableDefinition definedColumn;
        definedColumn = new TableDefinition(Habit.class, table.getName()); // Base of definition
        rowId = new LongColumn(definedColumn, "rowid"); // Set as SQLite's rowid column
        // rowId is passed in here, so it must be created first; the key column is stored under the
        // SQL name id as PRIMARY KEY.
        uid = ColumnRegistration.registerAndCreate(table, rowId, definedColumn, "id", "PRIMARY KEY");
        createdAt = new LongColumn(definedColumn, "createdAt");
        updatedAt = new LongColumn(definedColumn, "updatedAt");
        // name is the only column here declared NOT NULL, so SQLite rejects an insert that leaves
        // it out.
        name = new ColumnDefinition(definedColumn, "name", "NOT NULL");
        subtitle = new ColumnDefinition(definedColumn, "subtitle", "DEFAULT ''");
        description = new ColumnDefinition(definedColumn, "description", "DEFAULT ''");
        countDownEnabled = new BooleanColumn(definedColumn, "countDownEnabled", "DEFAULT 0");
        countDownValue = new CoachingSeriesEntryColumn(definedColumn, "countDownValue", "DEFAULT 0");
        // isCustom is the one flag that defaults to true (1); countDownEnabled, isTodoHabit,
        // isDeleted and isHidden default to false (0).
        isCustom = new BooleanColumn(definedColumn, "isCustom", "DEFAULT 1");
        isTodoHabit = new BooleanColumn(definedColumn, "isTodoHabit", "DEFAULT 0");
        // The three order columns have no DEFAULT, so they stay null until set, and getOrder and
        // hasOrder both treat null as no order.
        orderMorning = new CoachingSeriesEntryColumn(definedColumn, "orderMorning");
        orderAfternoon = new CoachingSeriesEntryColumn(definedColumn, "orderAfternoon");
        orderEvening = new CoachingSeriesEntryColumn(definedColumn, "orderEvening");
        icon = new ColumnDefinition(definedColumn, "icon");
        iosIcon = new ColumnDefinition(definedColumn, "iosIcon");
        color = new ColumnDefinition(definedColumn, "color");
        isDeleted = new BooleanColumn(definedColumn, "isDeleted", "DEFAULT 0");
        noteQuestion = new ColumnDefinition(definedColumn, "noteQuestion", "DEFAULT ''");
        isHidden = new BooleanColumn(definedColumn, "isHidden", "DEFAULT 0");
        voice = new ColumnDefinition(definedColumn, "voice");
        completionLottie = new ColumnDefinition(definedColumn, "completionLottie");
        // Indexes run 0 to 21 in declaration order, and a skipped index would leave a null entry
        // in columns.
        columns[0] = rowId;
        columns[1] = uid;
        columns[2] = createdAt;
        columns[3] = updatedAt;
        columns[4] = name;
        columns[5] = subtitle;
        columns[6] = description;
        columns[7] = countDownEnabled;
        columns[8] = countDownValue;
        columns[9] = isCustom;
        columns[10] = isTodoHabit;
        columns[11] = orderMorning;
        columns[12] = orderAfternoon;
        columns[13] = orderEvening;
        columns[14] = icon;
        columns[15] = iosIcon;
        columns[16] = color;
        columns[17] = isDeleted;
        columns[18] = noteQuestion;
        columns[19] = isHidden;
        columns[20] = voice;
        columns[21] = completionLottie;
        // The values set below match the DEFAULT clauses of subtitle, description,
        // countDownEnabled, countDownValue, isCustom, isTodoHabit, isDeleted, noteQuestion and
        // isHidden, so a change to one side should be made on the other too.
        defaultValues = new Habit().newValuesStorage();
        defaultValues.j(subtitle.getName(), "");
        defaultValues.j(description.getName(), "");
        defaultValues.e(countDownEnabled.getName(), false);
        defaultValues.h(countDownValue.getName(), 0);
        defaultValues.e(isCustom.getName(), true);
        defaultValues.e(isTodoHabit.getName(), false);
        defaultValues.e(isDeleted.getName(), false);
        defaultValues.j(noteQuestion.getName(), "");
        defaultValues.e(isHidden.getName(), false);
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
    public AbstractModel clone() {
        // The cast checks at run time that the superclass copy is a Habit, but callers still
        // receive it typed as AbstractModel.
        return (Habit) super.clone();
    }

    @Override
    public int hashCode() {
        // Hashes only the uid and gives 0 when no uid is set, so two rows with the same uid share
        // a hash code whatever their other columns hold.
        return getUid() == null ? 0 : getUid().hashCode();
    }

    @Override
    public List<String> getAssetList() {
        // Returns three entries in a fixed-size list: first the icon path already resolved by
        // getIcon, then the voice and completion animation names resolved through AssetPaths
        // against Habit.
        return Arrays.asList(getIcon(),
                AssetPaths.resolve(Habit.class, get(voice)),
                AssetPaths.resolve(Habit.class, get(completionLottie)));
    }

    /**
     * Returns the ritual's stored order, or null when that column is absent or null. A stored -1
     * is returned as is, unlike in hasOrder. A null ritualType throws NullPointerException at the
     * switch, and any other constant falls through to return null.
     */
    public Integer getOrder(RitualType ritualType) {
        switch (ritualType) {
            case MORNING:
                if (containsNonNullValue(orderMorning)) {
                    return get(orderMorning);
                }
                break;
            case AFTERNOON:
                if (containsNonNullValue(orderAfternoon)) {
                    return get(orderAfternoon);
                }
                break;
            case EVENING:
                if (containsNonNullValue(orderEvening)) {
                    return get(orderEvening);
                }
                break;
        }
        return null;
    }

    /**
     * True only when the ritual's order column holds a non-null value other than -1. For example,
     * orderEvening = 3 gives true, while -1 or an unset column gives false.
     */
    public boolean hasOrder(RitualType ritualType) {
        switch (ritualType) {
            case MORNING:
                return containsNonNullValue(orderMorning) && get(orderMorning) != -1;
            case AFTERNOON:
                return containsNonNullValue(orderAfternoon) && get(orderAfternoon) != -1;
            case EVENING:
                return containsNonNullValue(orderEvening) && get(orderEvening) != -1;
        }
        return false;
    }

    /**
     * Stores the instant as epoch milliseconds, the column's unit; a null DateTime sets the column
     * to null.
     */
    public void setCreatedAt(DateTime createdAt) {
        set(Habit.createdAt, createdAt == null ? null : createdAt.getMillis());
    }

    public void setUpdatedAt(DateTime updatedAt) {
        set(Habit.updatedAt, updatedAt == null ? null : updatedAt.getMillis());
    }

    @Override
    public String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        helper.add(getUid(), "id");
        helper.add(getName(), "name");
        return helper.toString();
    }

    public String getName() {
        return get(name);
    }

    public String getIcon() {
        String assetName;
        // Called before useIosIcons is read below; keep this order.
        AffectedUsersMigration.ensureLoaded();
        // the iOS icon column is used when the flag is set
        if (!AffectedUsersMigration.useIosIcons) {
            assetName = get(icon);
        } else {
            assetName = get(iosIcon);
        }
        // Whichever column was chosen, the raw name is resolved against Habit through AssetPaths,
        // the same way getAssetList resolves voice and completionLottie.
        return AssetPaths.resolve(Habit.class, assetName);
    }

    /**
     * The picture the ritual player draws over the habit's colour: the habit's own picture, its
     * icon, or BackgroundDefaults.NO_BACKGROUND when it has none.
     */
    public String getBackgroundUrl() {
        String picture = getIcon();
        // The fallback is taken only when getIcon returns null; any non-null path, even an empty
        // one, is returned unchanged.
        return picture != null ? picture : defaults.BackgroundDefaults.NO_BACKGROUND;
    }

    public String getColor() {
        return get(color);
    }

    public String getNoteQuestion() {
        return get(noteQuestion);
    }

    public String getSubtitle() {
        return get(subtitle);
    }

    public Boolean isCustom() {
        return get(Habit.isCustom);
    }

    @Override
    public String getUid() {
        return get(uid);
    }

    @Override
    public DateTime getUpdatedAt() {
        // Rebuilds a DateTime from the stored milliseconds, the reverse of setUpdatedAt. An absent
        // or null value yields null rather than the epoch.
        return containsNonNullValue(Habit.updatedAt) && get(Habit.updatedAt) != null ? new DateTime(get(Habit.updatedAt)) : null;
    }
}
