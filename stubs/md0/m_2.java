// Stand-in for the shipped build's obfuscated name of SquiDB's Criterion: a condition of a WHERE
// clause. Shipped names: b(...) and, e(...) or, c(...) and with this one.
package md0;

import java.util.ArrayList;
import java.util.List;

public abstract class m_2 {
    /** A constant of the class that the app reads (and ignores) before it filters with a condition. */
    public static final int DEFAULT = 0;

    /** Appends the SQL of this condition, adding its arguments in order. */
    public abstract void appendSql(StringBuilder sql, List<Object> args);

    public static k_2 b(m_2 criterion, m_2... more) {
        return new k_2(y_2.and, criterion, more);
    }

    public static k_2 e(m_2 criterion, m_2... more) {
        return new k_2(y_2.or, criterion, more);
    }

    public k_2 and(m_2... more) {
        return new k_2(y_2.and, this, more);
    }

    public k_2 or(m_2... more) {
        return new k_2(y_2.or, this, more);
    }

    public k_2 c(m_2... more) {
        return new k_2(y_2.and, this, more);
    }

    public k_2 d(m_2... more) {
        return new k_2(y_2.or, this, more);
    }

    public m_2 negate() {
        final m_2 inner = this;
        return new m_2() {
            @Override
            public void appendSql(StringBuilder sql, List<Object> args) {
                sql.append("NOT (");
                inner.appendSql(sql, args);
                sql.append(')');
            }
        };
    }

    /** Binds a Java value as an SQLite argument. */
    static Object bindable(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendSql(sql, args);
        return sql + " " + args;
    }
}
