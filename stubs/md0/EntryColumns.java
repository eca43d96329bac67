// Stand-in for another shipped-build name of SquiDB's Property (see a0_2): the typed columns under
// the names their callers use. getField() is the column's name.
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
}
