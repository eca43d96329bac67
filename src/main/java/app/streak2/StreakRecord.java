/*
 * SquidB table model for the "streak" table, which has an auto-increment id, a required date, a
 * streak state stored by enum name and a trophy level. The static block builds each column against
 * one TableDefinition, marks id as primary key and fills FIELDS in column order. It then builds
 * DEFAULT_VALUES to match the SQL defaults, so new rows read NONE and 0 before they are saved.
 */
package app.streak2;

import co.sylavik.shared.data.enums.StreakState;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import md0.EntryColumns;
import md0.SquidTable;
import md0.TableDefinition;

public final class StreakRecord
extends TableModel {
    public static final EntryColumns<?>[] FIELDS;
    public static final SquidTable TABLE_INFO;
    public static final EntryColumns.LongColumn DATE;
    public static final ValuesStorage DEFAULT_VALUES;
    public static final EntryColumns.LongColumn ID;
    public static final EntryColumns.EnumColumn<StreakState> STREAK_STATE;
    public static final EntryColumns.IntColumn TROPHY_LEVEL;

    static {
        // Sized for exactly the four columns stored at indexes 0 to 3 below; adding a column means
        // growing this array and adding its slot.
        FIELDS = new EntryColumns[4];
        TABLE_INFO = new SquidTable(StreakRecord.class, FIELDS, "streak", null);
        TableDefinition tableDefinition = new TableDefinition(StreakRecord.class, TABLE_INFO.getColumns());
        // The row id is an INTEGER column (SQLite allows AUTOINCREMENT on nothing else), as every
        // table's row id.
        ID = new EntryColumns.LongColumn(tableDefinition, "id", "PRIMARY KEY AUTOINCREMENT");
        TABLE_INFO.setPrimaryKey(ID);
        DATE = new EntryColumns.LongColumn(tableDefinition, "date", "NOT NULL");
        STREAK_STATE = new EntryColumns.EnumColumn<>(tableDefinition, "streakState", "DEFAULT 'NONE'");
        TROPHY_LEVEL = new EntryColumns.IntColumn(tableDefinition, "trophyLevel", "DEFAULT 0");
        StreakRecord.FIELDS[0] = ID;
        StreakRecord.FIELDS[1] = DATE;
        StreakRecord.FIELDS[2] = STREAK_STATE;
        StreakRecord.FIELDS[3] = TROPHY_LEVEL;
        // Created only after all columns exist, because the instance and its storage depend on the
        // finished table; the two values mirror the SQL DEFAULT clauses.
        DEFAULT_VALUES = new StreakRecord().newValuesStorage();
        DEFAULT_VALUES.put(STREAK_STATE.getField(), "NONE");
        DEFAULT_VALUES.put(TROPHY_LEVEL.getField(), 0);
    }

    /**
     * Returns null when the column is unset. StreakState.valueOf throws IllegalArgumentException
     * for a stored name that matches no constant.
     */
    public final StreakState getStreakState() {
        String string = this.get(STREAK_STATE);
        if (string == null) {
            return null;
        }
        return StreakState.valueOf(string);
    }

    public final long rowIdValue() {
        return super.getRowId();
    }

    @Override
    public final AbstractModel clone() {
        // The cast only narrows the superclass clone result; the declared return type stays
        // AbstractModel.
        return (StreakRecord)super.clone();
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return DEFAULT_VALUES;
    }

    @Override
    public final EntryColumns.LongColumn getRowIdProperty() {
        return ID;
    }

    @Override
    public final TableModel setRowId(long l) {
        super.setRowId(l);
        return this;
    }
}
