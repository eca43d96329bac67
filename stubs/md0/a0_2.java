// Stand-in for the shipped build's obfuscated name of SquiDB's Property: a column of a table (or a
// function under an alias), with the conditions and orders made from it. Nested: a_2 boolean,
// b_2 enum (stored as its name), c_2 integer, d_2 long, g_2 string. Shipped method names: f name,
// i eq, j gte, o lt, m isNull, u isNotNull, l in, k in(subquery), h desc, u(boolean) eq.
package md0;

import android.database.Cursor;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Writes a table column by its bare name, or a function's expression followed by AS and the alias
 * in a selection. It builds conditions, IN lists and orders from that column, and each short
 * method name and its long alias give the same result.
 */
public abstract class a0_2<T> implements p_2<T> {
    public final g0_2 tableModelName;
    public final String name;
    public final String constraints;
    final p_2<?> function;

    protected a0_2(g0_2 table, String name) {
        this(table, name, null);
    }

    protected a0_2(g0_2 table, String name, String constraints) {
        this.tableModelName = table;
        this.name = name;
        this.constraints = constraints;
        this.function = null;
    }

    protected a0_2(p_2<?> function, String alias) {
        this.tableModelName = null;
        this.name = alias;
        this.constraints = null;
        this.function = function;
    }

    /** SQLite type of the column. */
    abstract String sqlType();

    /** Reads the value of this column from a cursor. */
    abstract T read(Cursor cursor, int index);

    @Override
    public String f() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getField() {
        return name;
    }

    public String getExpression() {
        return name;
    }

    @Override
    public void appendExpression(StringBuilder sql, List<Object> args) {
        if (function != null) {
            function.appendExpression(sql, args);
        } else {
            sql.append(name);
        }
    }

    @Override
    public void appendSelection(StringBuilder sql, List<Object> args) {
        if (function != null) {
            function.appendExpression(sql, args);
            sql.append(" AS ").append(name);
        } else {
            sql.append(name);
        }
    }

    String columnDefinition() {
        StringBuilder sb = new StringBuilder(name).append(' ').append(sqlType());
        if (constraints != null && !constraints.isEmpty()) {
            sb.append(' ').append(constraints);
        }
        return sb.toString();
    }

    // Conditions

    public md0.c_2 i(Object value) {
        // SquiDB's eq turns a null value into IS NULL, and its neq turns one into IS NOT NULL.
        // Here a null goes to the condition unchanged, with the eq or neq operator.
        return new md0.c_2(this, y_2.eq, value);
    }

    public md0.c_2 eq(Object value) {
        return i(value);
    }

    public md0.c_2 equalTo(Object value) {
        return i(value);
    }

    public md0.c_2 neq(Object value) {
        return new md0.c_2(this, y_2.neq, value);
    }

    /** The shipped name of neq (ChallengeRepository's non-free challenge criterion). */
    public md0.c_2 p(Object value) {
        return neq(value);
    }

    public md0.c_2 gt(Object value) {
        return new md0.c_2(this, y_2.gt, value);
    }

    public md0.c_2 j(Object value) {
        return new md0.c_2(this, y_2.gte, value);
    }

    public md0.c_2 gte(Object value) {
        return j(value);
    }

    public md0.c_2 o(Object value) {
        return new md0.c_2(this, y_2.lt, value);
    }

    public md0.c_2 lt(Object value) {
        return o(value);
    }

    public md0.c_2 lte(Object value) {
        return new md0.c_2(this, y_2.lte, value);
    }

    public md0.c_2 m() {
        return new md0.c_2(this, y_2.is, null);
    }

    public md0.c_2 isNull() {
        return m();
    }

    public md0.c_2 isNotNull() {
        return new md0.c_2(this, y_2.isNot, null);
    }

    /** The name StartupMigrationTask calls isNotNull by (it reads the data of each row it selects). */
    public md0.c_2 asCriterion() {
        return isNotNull();
    }

    /** The shipped name of isNotNull. */
    public md0.c_2 u() {
        return isNotNull();
    }

    public md0.c_2 like(String pattern) {
        return new md0.c_2(this, y_2.like, pattern);
    }

    public r_2 l(Collection<?> values) {
        return new r_2(this, y_2.in, values);
    }

    public r_2 in(Collection<?> values) {
        return l(values);
    }

    public r_2 isIn(Collection<?> values) {
        return l(values);
    }

    public r_2 in(Object... values) {
        return l(Arrays.asList(values));
    }

    public r_2 notIn(Collection<?> values) {
        return new r_2(this, y_2.notIn, values);
    }

    public r_2 k(b0_2 subquery) {
        return new r_2(this, y_2.in, subquery);
    }

    /** IN a subquery (without it, in(Object...) took the query for a single value). */
    public r_2 in(b0_2 subquery) {
        return k(subquery);
    }

    // Orders

    public z_2 h() {
        return new z_2(this, z_2.DESC);
    }

    public z_2 desc() {
        return h();
    }

    public z_2 asc() {
        return z_2.b(this);
    }

    @Override
    public String toString() {
        return name;
    }

    public static class a_2 extends EntryColumns<Boolean> {
        public a_2(g0_2 table, String name) {
            super(table, name);
        }

        public a_2(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }

        public a_2(p_2<?> function, String alias) {
            super(function, alias);
        }

        @Override
        String sqlType() {
            return "INTEGER";
        }

        @Override
        Boolean read(Cursor cursor, int index) {
            return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
        }

        public md0.c_2 u(boolean value) {
            return i(value);
        }

        public md0.c_2 is(boolean value) {
            return i(value);
        }

        public md0.c_2 isEqualTo(boolean value) {
            return i(value);
        }

        /** The name GarviDexDao calls isEqualTo by, with a boxed value. */
        public md0.c_2 matches(Boolean value) {
            return i(value);
        }

        public md0.c_2 isTrue() {
            return i(true);
        }

        public md0.c_2 isFalse() {
            return i(false);
        }
    }

    public static class b_2<E extends Enum<E>> extends EntryColumns<String> {
        public b_2(g0_2 table, String name) {
            super(table, name);
        }

        public b_2(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }

        public b_2(p_2<?> function, String alias) {
            super(function, alias);
        }

        @Override
        String sqlType() {
            return "TEXT";
        }

        @Override
        String read(Cursor cursor, int index) {
            return cursor.isNull(index) ? null : cursor.getString(index);
        }
    }

    public static class c_2 extends EntryColumns<Integer> {
        public c_2(g0_2 table, String name) {
            super(table, name);
        }

        public c_2(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }

        public c_2(p_2<?> function, String alias) {
            super(function, alias);
        }

        @Override
        String sqlType() {
            return "INTEGER";
        }

        @Override
        Integer read(Cursor cursor, int index) {
            return cursor.isNull(index) ? null : cursor.getInt(index);
        }
    }

    public static class d_2 extends EntryColumns<Long> {
        public d_2(g0_2 table, String name) {
            super(table, name);
        }

        public d_2(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }

        public d_2(p_2<?> function, String alias) {
            super(function, alias);
        }

        @Override
        String sqlType() {
            return "INTEGER";
        }

        @Override
        Long read(Cursor cursor, int index) {
            return cursor.isNull(index) ? null : cursor.getLong(index);
        }
    }

    public static class g_2 extends EntryColumns<String> {
        public g_2(g0_2 table, String name) {
            super(table, name);
        }

        public g_2(g0_2 table, String name, String constraints) {
            super(table, name, constraints);
        }

        public g_2(p_2<?> function, String alias) {
            super(function, alias);
        }

        @Override
        String sqlType() {
            return "TEXT";
        }

        @Override
        String read(Cursor cursor, int index) {
            return cursor.isNull(index) ? null : cursor.getString(index);
        }
    }
}
