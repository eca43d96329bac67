// Stand-in for another shipped-build name of SquiDB's Property (see a0_2), the base of its typed
// properties: the typed columns under the names their callers use (the shipped build also has this class as sql.EntryColumns and
// schema.EntryColumns). getField() is the column's name.
package md0;

/**
 * Gives a0_2's typed columns the names their callers use. Each nested class only passes its table,
 * name and optional constraints up to its parent, so each behaves exactly like the a0_2 column it
 * extends: text, string and ColumnDefinition columns like g_2, long and row id columns like d_2,
 * boolean like a_2, enum like b_2, and the remaining integer kinds like c_2.
 */
public abstract class EntryColumns<T> extends a0_2<T> {
    protected EntryColumns(g0_2 table, String name) {
        super(table, name);
    }

    protected EntryColumns(g0_2 table, String name, String constraints) {
        super(table, name, constraints);
    }

    protected EntryColumns(p_2<?> function, String alias) {
        super(function, alias);
    }

    public static class TextColumn extends a0_2.g_2 {
        public TextColumn(g0_2 table, String name) {
            super(table, name);
        }

        public TextColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class IntColumn extends a0_2.c_2 {
        public IntColumn(g0_2 table, String name) {
            super(table, name);
        }

        public IntColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class EnumColumn<E extends Enum<E>> extends a0_2.b_2<E> {
        public EnumColumn(g0_2 table, String name) {
            super(table, name);
        }

        public EnumColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class LongColumn extends a0_2.d_2 {
        public LongColumn(g0_2 table, String name) {
            super(table, name);
        }

        public LongColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class ColumnDefinition extends StringColumn {
        public ColumnDefinition(g0_2 table, String name) {
            super(table, name);
        }

        public ColumnDefinition(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class StringColumn extends a0_2.g_2 {
        public StringColumn(g0_2 table, String name) {
            super(table, name);
        }

        public StringColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class BooleanColumn extends a0_2.a_2 {
        public BooleanColumn(g0_2 table, String name) {
            super(table, name);
        }

        public BooleanColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class IntegerColumn extends GarviDexEntryColumn {
        public IntegerColumn(g0_2 table, String name) {
            super(table, name);
        }

        public IntegerColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class CoachingSeriesEntryColumn extends a0_2.c_2 {
        public CoachingSeriesEntryColumn(g0_2 table, String name) {
            super(table, name);
        }

        public CoachingSeriesEntryColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    public static class RowIdColumn extends a0_2.d_2 {
        public RowIdColumn(g0_2 table, String name) {
            super(table, name);
        }
    }

    public static class GarviDexEntryColumn extends a0_2.c_2 {
        public GarviDexEntryColumn(g0_2 table, String name) {
            super(table, name);
        }

        public GarviDexEntryColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }
}
