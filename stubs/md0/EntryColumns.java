// Stand-in for another shipped-build name of SquiDB's Property (see a0_2): the typed columns under
// the names their callers use (the shipped build also has this class as sql.EntryColumns and
// schema.EntryColumns). getField() is the column's name.
package md0;

public interface EntryColumns<T> extends p_2<T> {
    class TextColumn extends a0_2.g_2 implements EntryColumns<String> {
        public TextColumn(g0_2 table, String name) {
            super(table, name);
        }

        public TextColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class IntColumn extends a0_2.c_2 implements EntryColumns<Integer> {
        public IntColumn(g0_2 table, String name) {
            super(table, name);
        }

        public IntColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class EnumColumn<E extends Enum<E>> extends a0_2.b_2<E> implements EntryColumns<String> {
        public EnumColumn(g0_2 table, String name) {
            super(table, name);
        }

        public EnumColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class LongColumn extends a0_2.d_2 implements EntryColumns<Long> {
        public LongColumn(g0_2 table, String name) {
            super(table, name);
        }

        public LongColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class ColumnDefinition extends a0_2.g_2 implements EntryColumns<String> {
        public ColumnDefinition(g0_2 table, String name) {
            super(table, name);
        }

        public ColumnDefinition(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class StringColumn extends a0_2.g_2 implements EntryColumns<String> {
        public StringColumn(g0_2 table, String name) {
            super(table, name);
        }

        public StringColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class BooleanColumn extends a0_2.a_2 implements EntryColumns<Boolean> {
        public BooleanColumn(g0_2 table, String name) {
            super(table, name);
        }

        public BooleanColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class IntegerColumn extends a0_2.c_2 implements EntryColumns<Integer> {
        public IntegerColumn(g0_2 table, String name) {
            super(table, name);
        }

        public IntegerColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }

    class CoachingSeriesEntryColumn extends a0_2.c_2 implements EntryColumns<Integer> {
        public CoachingSeriesEntryColumn(g0_2 table, String name) {
            super(table, name);
        }

        public CoachingSeriesEntryColumn(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }
    }
}
