/*
 * Maps a row of the "skill" table to a Syncable model with a title, color, position, icon and
 * image file names, a dravoVio_id reference and a GoalState stored by name. Which icon file is
 * used is decided at read time by the AffectedUsersMigration flag, and the asset list holds the
 * resolved icon and image paths. The related Dravovio is not a column: it travels on the model as
 * the transitory "dravovio" and decides isTimeBased. The upper-case aliases at the end refer to
 * the same column objects and array as the fields they copy.
 */
package co.sylavik.shared.data;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import assets.AssetPaths;
import schema.SchemaHelper;
import co.sylavik.shared.data.enums.GoalState;
import migration.AffectedUsersMigration;
import app.repository.Syncable;

public final class Skill extends com.yahoo.squidb.data.TableModel
  implements Syncable {
    // Filled in the static block below, after the table has been created.
    public static final md0.a0_2<?>[] columns = new md0.a0_2[12];
    public static final md0.f0_2 table = new md0.f0_2(Skill.class, columns, "skill", null);
    public static final md0.a0_2.d_2 rowIdColumn;
    public static final md0.a0_2.g_2 idColumn;
    public static final md0.a0_2.d_2 createdAtColumn;
    public static final md0.a0_2.d_2 updatedAtColumn;
    public static final md0.a0_2.c_2 positionColumn;
    public static final md0.a0_2.g_2 dravoVioIdColumn;
    public static final md0.a0_2.g_2 iconColumn;
    public static final md0.a0_2.g_2 iosIconColumn;
    public static final md0.a0_2.g_2 titleColumn;
    public static final md0.a0_2.b_2<GoalState> stateColumn;
    public static final md0.a0_2.g_2 colorColumn;
    public static final md0.a0_2.g_2 imageColumn;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    public final String getColor() {
        return get(colorColumn);
    }

    public final String getTitle() {
        return get(titleColumn);
    }

    public final String getIconUrl() {
        // Called before the flag is read, so useIosIcon is only consulted once initialization has
        // run.
        AffectedUsersMigration.ensureInitialized();
        // useIosIcon false selects the icon column and true selects iosIcon; either stored name,
        // null included, goes to AssetPaths.resolve.
        return AssetPaths.resolve(Skill.class, !AffectedUsersMigration.useIosIcon ? get(iconColumn) : get(iosIconColumn));
    }

    public final Integer getPosition() {
        return get(positionColumn);
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (co.sylavik.shared.data.Skill) super.clone();
    }

    public final co.sylavik.shared.data.Dravovio getDravoVio() {
        // Returns null unless a Dravovio was attached under exactly this "dravovio" key. Any
        // other object stored under that key makes the cast throw ClassCastException.
        return hasTransitory("dravovio")
                ? ((co.sylavik.shared.data.Dravovio) getTransitory("dravovio"))
                : null;
    }

    public final GoalState getState() {
        // Null stays null; a name with no GoalState constant makes valueOf throw
        // IllegalArgumentException, and because toString calls this, the same exception can come
        // from there.
        String goalStateString = get(stateColumn);
        return goalStateString
                == null
                ? null
                : GoalState.valueOf(goalStateString);
    }

    /**
     * Whether the skill runs on the calendar: a skill of a challenge track (a null or unattached
     * track is not one).
     */
    public final boolean isTimeBased() {
        co.sylavik.shared.data.Dravovio track = getDravoVio();
        return track != null && track.isChallenge();
    }

    public final boolean isCompleted() {
        // An identity comparison of enum constants, so a null state or any other state gives
        // false.
        return getState() == GoalState.COMPLETED;
    }

    @Override
    public final List<String> getAssetList() {
        // getIconUrl already returns a resolved path, while the image name is resolved here; the
        // list always has two entries, icon first, and Arrays.asList fixes its size.
        String iconUrl = getIconUrl();
        String imageUrl = get(imageColumn);
        return Arrays.asList(iconUrl, AssetPaths.resolve(Skill.class, imageUrl));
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
        Long updatedAt = containsNonNullValue(updatedAtColumn)
                ? get(updatedAtColumn)
                : null;
        return updatedAt
                != null
                ? new DateTime(updatedAt)
                : null;
    }

    public final void setState(GoalState value) {
        // Stored as the constant's name, the form getState parses back with valueOf; a null value
        // clears the column to null.
        String valueString = value == null ? null : value.name();
        set(stateColumn, valueString);
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    @Override
    public final String toString() {
        r80.i_2.a_2 helper = r80.i_2.b(this);
        helper.c((Object) this.getUid(), "id");
        helper.c((String) get(titleColumn), "title");
        helper.c(this.getState(), "state");
        // The attached track, or null when no "dravovio" transitory is set.
        helper.c(this.getDravoVio(), "dravoVio");
        return helper.toString();
    }

    static {
        md0.g0_2 skill = new md0.g0_2(Skill.class, table.f());
        rowIdColumn = new md0.a0_2.d_2(skill, "rowid");
        // rowIdColumn is assigned on the line before because SchemaHelper receives it.
        idColumn = SchemaHelper.registerAndCreate(table, rowIdColumn, skill, "id", "PRIMARY KEY");
        createdAtColumn = new md0.a0_2.d_2(skill, "createdAt");
        updatedAtColumn = new md0.a0_2.d_2(skill, "updatedAt");
        positionColumn
                = new md0.a0_2.c_2(skill, "position");
        dravoVioIdColumn =
                new md0.a0_2.g_2(skill, "dravoVio_id");
        iconColumn =
                new md0.a0_2.g_2(skill, "icon");
        iosIconColumn =
                new md0.a0_2.g_2(skill, "iosIcon");
        titleColumn =
                new md0.a0_2.g_2(skill, "title");
        stateColumn
                = new md0.a0_2.b_2<>(skill, "state", "DEFAULT 'LOCKED'");
        colorColumn =
                new md0.a0_2.g_2(skill, "color");
        imageColumn =
                new md0.a0_2.g_2(skill, "image");
        columns[0] = rowIdColumn;
        columns[1] = idColumn;
        columns[2] = createdAtColumn;
        columns[3] = updatedAtColumn;
        columns[4] = positionColumn;
        columns[5] = dravoVioIdColumn;
        columns[6] = iconColumn;
        columns[7] = iosIconColumn;
        columns[8] = titleColumn;
        columns[9] = stateColumn;
        columns[10] = colorColumn;
        columns[11] = imageColumn;
        defaultValues = (new Skill()).newValuesStorage();
        // The only default entry, matching state's DEFAULT 'LOCKED'; a new Skill therefore reads
        // the state name "LOCKED", and every other column is left without a value.
        defaultValues.put(stateColumn.f(), "LOCKED");
    }

    // The same columns under the names the skill manager and the rule engine read them by.
    public static final md0.a0_2<?>[] PROPERTIES = columns;
    /**
     * These aliases must stay below the static block: a blank static final cannot be read by name
     * before the block assigns it, and field initializers run in source order. PROPERTIES is the
     * columns array object itself, not a copy.
     */
    public static final md0.a0_2.g_2 DRAVOVIO_ID = dravoVioIdColumn;
    public static final md0.a0_2.b_2<GoalState> STATE = stateColumn;
}
