/*
 * Defines the SquidB table model for cached circles: static column definitions with SQL defaults,
 * the column array that the table descriptor receives, and an in-memory default row that mirrors
 * those defaults. The static initializer builds the columns, then fills ALL_COLUMNS in a fixed
 * order, then builds DEFAULT_VALUES, which needs the finished columns for their names. Instances
 * read and write through these shared column objects, and they also carry a transient joined flag
 * that is not stored in the table.
 */
package circles3;

import app.camera.UnitNames;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import md0.EntryColumns;
import md0.SquidTable;
import md0.g0_2;

public final class CachedCircle extends TableModel {

    /**
     * Has eleven slots, one per column declared below; the static block fixes the order, from
     * ROW_ID at index 0 to REPRESENTATIVES at index 10.
     */
    public static final EntryColumns<?>[] ALL_COLUMNS = new EntryColumns[11];

    /**
     * TABLE is built with ALL_COLUMNS while every slot is still null; the static block fills the
     * slots afterwards.
     */
    public static final SquidTable TABLE = new SquidTable(CachedCircle.class, ALL_COLUMNS, "cachedcircle", null);

    public static final EntryColumns.RowIdColumn ROW_ID;

    public static final EntryColumns.ColumnDefinition CIRCLE_ID;

    public static final EntryColumns.ColumnDefinition TYPE;

    public static final EntryColumns.ColumnDefinition DISPLAY_NAME;

    public static final EntryColumns.ColumnDefinition DESCRIPTION;

    public static final EntryColumns.ColumnDefinition COVER_PHOTO_URL;

    public static final EntryColumns.ColumnDefinition START_DATE;

    public static final EntryColumns.GarviDexEntryColumn MEMBERS_COUNT;

    public static final EntryColumns.ColumnDefinition ADMIN_USERS;

    public static final EntryColumns.ColumnDefinition BLOCKED_USERS;

    public static final EntryColumns.ColumnDefinition REPRESENTATIVES;

    public static final ValuesStorage DEFAULT_VALUES;

    static {
        // The alias ties every column below to this model class and to the table name
        // "cachedcircle".
        g0_2 tableAlias = new g0_2(CachedCircle.class, TABLE.getName());
        ROW_ID = new EntryColumns.RowIdColumn(tableAlias, "rowid");
        // Only CIRCLE_ID is made through UnitNames.registerAndCreate, which also receives TABLE
        // and ROW_ID; it carries the PRIMARY KEY constraint.
        CIRCLE_ID = UnitNames.registerAndCreate(TABLE, ROW_ID, tableAlias, "circleId", "PRIMARY KEY");
        // Each SQL DEFAULT clause here has a matching DEFAULT_VALUES entry below, for example
        // 'USER_CIRCLE' for TYPE in both places, so a change to one should be made to the other.
        TYPE = new EntryColumns.ColumnDefinition(tableAlias, "type", "DEFAULT 'USER_CIRCLE'");
        DISPLAY_NAME = new EntryColumns.ColumnDefinition(tableAlias, "displayName");
        DESCRIPTION = new EntryColumns.ColumnDefinition(tableAlias, "description", "DEFAULT ''");
        COVER_PHOTO_URL = new EntryColumns.ColumnDefinition(tableAlias, "coverPhotoUrl");
        START_DATE = new EntryColumns.ColumnDefinition(tableAlias, "startDate", "DEFAULT ''");
        // MEMBERS_COUNT is the only GarviDexEntryColumn, and its default is the number 0 rather
        // than an empty string, matching put(..., 0) below.
        MEMBERS_COUNT = new EntryColumns.GarviDexEntryColumn(tableAlias, "membersCount", "DEFAULT 0");
        ADMIN_USERS = new EntryColumns.ColumnDefinition(tableAlias, "adminUsers", "DEFAULT ''");
        BLOCKED_USERS = new EntryColumns.ColumnDefinition(tableAlias, "blockedUsers", "DEFAULT ''");
        REPRESENTATIVES = new EntryColumns.ColumnDefinition(tableAlias, "representatives", "DEFAULT ''");
        ALL_COLUMNS[0] = ROW_ID;
        ALL_COLUMNS[1] = CIRCLE_ID;
        ALL_COLUMNS[2] = TYPE;
        ALL_COLUMNS[3] = DISPLAY_NAME;
        ALL_COLUMNS[4] = DESCRIPTION;
        ALL_COLUMNS[5] = COVER_PHOTO_URL;
        ALL_COLUMNS[6] = START_DATE;
        ALL_COLUMNS[7] = MEMBERS_COUNT;
        ALL_COLUMNS[8] = ADMIN_USERS;
        ALL_COLUMNS[9] = BLOCKED_USERS;
        ALL_COLUMNS[10] = REPRESENTATIVES;
        // Runs after all columns exist, because each put uses a column's getName(); DISPLAY_NAME
        // and COVER_PHOTO_URL have no SQL default, so they get no entry.
        DEFAULT_VALUES = new CachedCircle().newValuesStorage();
        DEFAULT_VALUES.put(TYPE.getName(), "USER_CIRCLE");
        DEFAULT_VALUES.put(DESCRIPTION.getName(), "");
        DEFAULT_VALUES.put(START_DATE.getName(), "");
        DEFAULT_VALUES.put(MEMBERS_COUNT.getName(), 0);
        DEFAULT_VALUES.put(ADMIN_USERS.getName(), "");
        DEFAULT_VALUES.put(BLOCKED_USERS.getName(), "");
        DEFAULT_VALUES.put(REPRESENTATIVES.getName(), "");
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return DEFAULT_VALUES;
    }

    @Override
    public final AbstractModel clone() {
        return (CachedCircle)super.clone();
    }

    @Override
    public final long getRowId() {
        return super.getRowId();
    }

    @Override
    public final EntryColumns.RowIdColumn getRowIdProperty() {
        return ROW_ID;
    }

    @Override
    public final TableModel setRowId(final long rowId) {
        super.setRowId(rowId);
        return this;
    }

    /** Whether the user is a member; set from the circle membership store, not a stored column. */
    public transient boolean joined;

    public final boolean isJoined() {
        return joined;
    }

    public final void setJoined(boolean joined) {
        this.joined = joined;
    }

    /**
     * Reads the primary-key column through the shared CIRCLE_ID definition.
     */
    public final String getCircleId() {
        return get(CIRCLE_ID);
    }

}
