/*
 * Maps one row of the skilllevel table: a level with skill_id and goal_id columns, a lock state, a
 * goal type, headline data, content, audio and video references, and four boolean flags. The
 * static block creates 23 columns, fills the columns array and repeats the DEFAULT clauses for
 * state and the flags in defaultValues. Enum columns hold constant names that are parsed with
 * valueOf on read, and asset columns pass through AssetPaths.resolve. Skill and SkillGoal are not
 * columns but transitory values kept under the keys skill and skillgoal. reset returns a level to
 * LOCKED with every flag cleared and no start date.
 */
package co.sylavik.shared.data;

import app.repository.Syncable;
import app.todayplan.db.Identifiable;

import java.util.Arrays;
import java.util.List;

import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import org.joda.time.DateTime;

import objects.ToStringHelper;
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

public final class SkillLevel extends TableModel implements Syncable, Identifiable {
    /**
     * 23 slots, 0 to 22, filled in creation order; a new column needs a larger length and its own
     * slot.
     */
    public static final EntryColumns<?> columns[] = new EntryColumns[23];
    public static final SquidTable table = new SquidTable(SkillLevel.class, columns, "skilllevel", null);
    public static final LongColumn rowIdProperty;
    public static final StringColumn uidProperty;
    public static final LongColumn createdAtProperty;
    public static final LongColumn updatedAtProperty;
    public static final StringColumn contentProperty;
    public static final StringColumn audioProperty;
    public static final StringColumn videoProperty;
    public static final StringColumn zenteTorProperty;
    public static final EnumColumn<GoalState> stateProperty;
    public static final CoachingSeriesEntryColumn positionProperty;
    public static final EnumColumn<GoalType> typeProperty;
    public static final StringColumn headlineProperty;
    public static final StringColumn headlineImageProperty;
    public static final StringColumn contentTitleProperty;
    public static final StringColumn contentReadingTimeProperty;
    public static final BooleanColumn headLineSentProperty;
    public static final LongColumn headLineSentAtProperty;
    public static final BooleanColumn headLineDismissedProperty;
    public static final BooleanColumn isReadProperty;
    public static final BooleanColumn isConsumedProperty;
    public static final StringColumn skillIdProperty;
    public static final StringColumn goalIdProperty;
    public static final LongColumn skillGoalStartDateProperty;
    public static final ValuesStorage defaultValues;
    static {
        TableDefinition tableDefinition = new TableDefinition(SkillLevel.class, table.getName());
        rowIdProperty = new LongColumn(tableDefinition, "rowid");
        // Built from rowIdProperty, so the rowid column has to be created on the line before.
        uidProperty = SchemaHelper.registerAndCreate(table, rowIdProperty, tableDefinition, "id", "PRIMARY KEY");
        createdAtProperty = new LongColumn(tableDefinition, "createdAt");
        updatedAtProperty = new LongColumn(tableDefinition, "updatedAt");
        contentProperty = new StringColumn(tableDefinition, "content");
        audioProperty = new StringColumn(tableDefinition, "audio");
        videoProperty = new StringColumn(tableDefinition, "video");
        zenteTorProperty = new StringColumn(tableDefinition, "zenteTor");
        // Rows and unsaved models both start LOCKED: the SQL default and the defaultValues entry
        // below must name the same GoalState constant, and reset sets it again.
        stateProperty = new EnumColumn<>(tableDefinition, "state", "DEFAULT 'LOCKED'");
        positionProperty = new CoachingSeriesEntryColumn(tableDefinition, "position");
        typeProperty = new EnumColumn<>(tableDefinition, "type");
        headlineProperty = new StringColumn(tableDefinition, "headline");
        headlineImageProperty = new StringColumn(tableDefinition, "headlineImage");
        contentTitleProperty = new StringColumn(tableDefinition, "contentTitle");
        contentReadingTimeProperty = new StringColumn(tableDefinition, "contentReadingTime");
        // Each of the four flag columns defaults to 0, and defaultValues sets false for the same
        // four, so a fresh level starts with hasFlag false.
        headLineSentProperty = new BooleanColumn(tableDefinition, "headLineSent", "DEFAULT 0");
        headLineSentAtProperty = new LongColumn(tableDefinition, "headLineSentAt");
        headLineDismissedProperty = new BooleanColumn(tableDefinition, "headLineDismissed", "DEFAULT 0");
        isReadProperty = new BooleanColumn(tableDefinition, "isRead", "DEFAULT 0");
        isConsumedProperty = new BooleanColumn(tableDefinition, "isConsumed", "DEFAULT 0");
        skillIdProperty = new StringColumn(tableDefinition, "skill_id");
        goalIdProperty = new StringColumn(tableDefinition, "goal_id");
        // Epoch milliseconds, read back by getSkillGoalStartDate as a DateTime and cleared to NULL
        // by reset.
        skillGoalStartDateProperty = new LongColumn(tableDefinition, "skillGoalStartDate");
        columns[0] = rowIdProperty;
        columns[1] = uidProperty;
        columns[2] = createdAtProperty;
        columns[3] = updatedAtProperty;
        columns[4] = contentProperty;
        columns[5] = audioProperty;
        columns[6] = videoProperty;
        columns[7] = zenteTorProperty;
        columns[8] = stateProperty;
        columns[9] = positionProperty;
        columns[10] = typeProperty;
        columns[11] = headlineProperty;
        columns[12] = headlineImageProperty;
        columns[13] = contentTitleProperty;
        columns[14] = contentReadingTimeProperty;
        columns[15] = headLineSentProperty;
        columns[16] = headLineSentAtProperty;
        columns[17] = headLineDismissedProperty;
        columns[18] = isReadProperty;
        columns[19] = isConsumedProperty;
        columns[20] = skillIdProperty;
        columns[21] = goalIdProperty;
        columns[22] = skillGoalStartDateProperty;

        defaultValues = new SkillLevel().newValuesStorage();
        // Only state and the four flags get entries; every other column, including position and
        // type, has no default value.
        defaultValues.j(stateProperty.getName(), "LOCKED");
        defaultValues.e(headLineSentProperty.getName(), false);
        defaultValues.e(headLineDismissedProperty.getName(), false);
        defaultValues.e(isReadProperty.getName(), false);
        defaultValues.e(isConsumedProperty.getName(), false);
    }

    /**
     * Unlike GarviDexEntry.getContent, this returns the resolved asset path rather than the
     * raw column value.
     */
    public final String getContent() {
        return AssetPaths.resolve(SkillLevel.class, get(contentProperty));
    }

    public final String getContentTitle() {
        return get(contentTitleProperty);
    }

    public final DateTime getHeadLineSentAt() {
        Long result = containsNonNullValue(headLineSentAtProperty) ? get(headLineSentAtProperty) : null;
        return result == null?null: new DateTime(result);
    }

    @Override
    public final AbstractModel clone() {
        return (SkillLevel)super.clone();
    }

    public final String getHeadline() {
        return get(headlineProperty);
    }

    public final String getHeadlineImage() {
        return AssetPaths.resolve(SkillLevel.class, get(headlineImageProperty));
    }

    public final Integer getPosition() {
        return get(positionProperty);
    }

    @Override
    public final List<String> getAssetList() {
        // The order is content, audio, video, headline image; audio and video have no getters, so
        // they are resolved inline with the same class argument.
        return Arrays.asList(getContent(),
                AssetPaths.resolve(SkillLevel.class, get(audioProperty)),
                AssetPaths.resolve(SkillLevel.class, get(videoProperty)),
                getHeadlineImage());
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
        Long result = containsNonNullValue(updatedAtProperty) ? get(updatedAtProperty) : null;
        return result == null?null: new DateTime(result);
    }

    public final Skill getSkill() {
        // Null when no skill transitory is attached; a non-Skill value under that key would throw
        // ClassCastException on the cast, and getSkillGoal follows the same rule for skillgoal.
        return hasTransitory("skill") ? (Skill)getTransitory("skill") : null;
    }

    public final SkillGoal getSkillGoal() {
        return hasTransitory("skillgoal") ? (SkillGoal)getTransitory("skillgoal") : null;
    }

    public final DateTime getSkillGoalStartDate() {
        Long result = containsNonNullValue(skillGoalStartDateProperty) ? get(skillGoalStartDateProperty) : null;
        return result == null?null: new DateTime(result);
    }

    public final Dravovio getSkillLevelGoal() {
        // Requires the skill transitory: without it getSkill returns null and this call throws
        // NullPointerException.
        return getSkill().getDravoVio();
    }

    public final String getSkillId() {
        return get(skillIdProperty);
    }

    public final GoalState getState() {
        String result = get(stateProperty);
        // Null for a NULL column; a stored name with no matching GoalState constant makes valueOf
        // throw IllegalArgumentException, and getType behaves the same for GoalType.
        return result == null ? null : GoalState.valueOf(result);
    }

    public final GoalType getType() {
        String result = get(typeProperty);
        return result == null ? null : GoalType.valueOf(result);
    }

    public final boolean isContent() {
        // Each comparison calls getType again and reparses the stored name; a null type matches
        // none of the four and gives false.
        return getType() == GoalType.CONTENT ||
                getType() == GoalType.CONTENT_AUDIO ||
                getType() == GoalType.CONTENT_VIDEO ||
                getType() == GoalType.CONTENT_PAGED;
    }

    /**
     * Whether any of the level's four flags (headline sent, headline dismissed, read, consumed) is
     * set; reset() clears them all. A NULL column counts as unset.
     */
    public final boolean hasFlag() {
        return Boolean.TRUE.equals(get(headLineSentProperty))
                || Boolean.TRUE.equals(get(headLineDismissedProperty))
                || Boolean.TRUE.equals(get(isReadProperty))
                || Boolean.TRUE.equals(get(isConsumedProperty));
    }

    public final boolean isRead() {
        // Unboxes the stored Boolean, so a NULL isRead throws NullPointerException here, while
        // hasFlag counts the same NULL as false.
        return get(isReadProperty).booleanValue();
    }

    public final void reset() {
        // Returns the level to its defaults: LOCKED, plus false for each flag, matches
        // defaultValues, and the sent time and start date become NULL. isRead and isConsumed are
        // set directly because they have no setters.
        setState(GoalState.LOCKED);
        setHeadLineSent(false);
        setHeadLineSentAt(null);
        setHeadLineDismissed(false);
        set(isReadProperty, false);
        set(isConsumedProperty, false);
        setSkillGoalStartDate(null);
    }

    @Override
    public final TableModel setRowId(long value) {
        super.setRowId(value);
        return this;
    }

    /**
     * Stores epoch milliseconds; null clears the column, and getHeadLineSentAt then returns null.
     */
    public final void setHeadLineSentAt(DateTime value) {
        set(headLineSentAtProperty, value == null ? null : value.getMillis());
    }

    @Override
    public final String toString() {
        // Includes the skill and skillGoal transitories, which show as null when not attached;
        // each add call passes the value before its label.
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        helper.add(getUid(), "id");
        helper.add(getHeadline(), "headline");
        helper.add(getType(), "type");
        helper.add(getState(), "state");
        helper.add(getSkill(), "skill");
        helper.add(getSkillGoal(), "skillGoal");
        helper.add(getSkillGoalStartDate(), "skillGoalStartDate");
        return helper.toString();
    }

    /**
     * Accepts null, which stores NULL; hasFlag treats that as unset, and setHeadLineSent behaves
     * the same.
     */
    public final void setHeadLineDismissed(Boolean value) {
        set(headLineDismissedProperty, value);
    }

    public final void setHeadLineSent(Boolean value) {
        set(headLineSentProperty, value);
    }

    public final void setSkillGoalStartDate(DateTime value) {
        set(skillGoalStartDateProperty, value == null ? null : value.getMillis());
    }

    /**
     * Stores the constant's name, the form getState parses back; null clears the column to NULL.
     */
    public final void setState(GoalState value) {
        set(stateProperty, value == null ? null : value.name());
    }
}
