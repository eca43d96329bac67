// Stand-in for the shipped build's obfuscated name of SquiDB's Field (SquiDB is not served by Maven
// Central): anything that can stand in a SELECT list or a condition. f() is its name or alias;
// i equals, m is null, g between, h descending.
package md0;

import java.util.List;

public interface p_2<T> {
    String f();

    /** Appends the SQL of this field as used in a condition or ORDER BY. */
    void appendExpression(StringBuilder sql, List<Object> args);

    /** The condition that this field equals the value (eq). */
    default c_2 i(Object value) {
        return new c_2(this, y_2.eq, value);
    }

    /** The condition that this field is null. */
    default c_2 m() {
        return new c_2(this, y_2.is, null);
    }

    /** The condition that this field lies between the two values (BETWEEN). */
    default b_2 g(Object lower, Object upper) {
        return new b_2(this, lower, upper);
    }

    /** The same condition under the name its callers use. */
    default b_2 between(Object lower, Object upper) {
        return g(lower, upper);
    }

    /** The descending order by this field. */
    default z_2 h() {
        return new z_2(this, z_2.DESC);
    }

    /** The same order under the name its callers use. */
    default z_2 descending() {
        return h();
    }

    /** The ascending order by this field, under the name its callers use. */
    default z_2 ordering() {
        return z_2.asc(this);
    }

    /** Appends the SQL of this field as used in a SELECT list. */
    default void appendSelection(StringBuilder sql, List<Object> args) {
        appendExpression(sql, args);
    }
}
