// Stand-in for the shipped build's obfuscated name of SquiDB's Order: an ORDER BY term. Shipped
// names: b(field) ascending, c(field, values) in the order of the given values; the int of
// z_2(expression, type) is 1 ascending, 2 descending, 3 a raw SQL expression.
package md0;

import java.util.List;

public class z_2 {
    static final int ASC = 1;
    static final int DESC = 2;
    static final int RAW = 3;

    final Object expression;
    final int type;

    public z_2(Object expression, int type) {
        this.expression = expression;
        this.type = type;
    }

    public static z_2 b(p_2<?> field) {
        return new z_2(field, ASC);
    }

    public static z_2 asc(p_2<?> field) {
        return b(field);
    }

    public static z_2 ascending(p_2<?> field) {
        return b(field);
    }

    public static z_2 of(p_2<?> field) {
        return b(field);
    }

    public static z_2 by(p_2<?> field) {
        return b(field);
    }

    public static z_2 byColumn(p_2<?> field) {
        return b(field);
    }

    public static z_2 byArray(p_2<?> field, String[] values) {
        return c(field, values);
    }

    public static z_2 byValues(p_2<?> field, String[] values) {
        return c(field, values);
    }

    public static z_2 c(final p_2<?> field, final String[] values) {
        return new z_2(new p_2<Object>() {
            @Override
            public String f() {
                return field.f();
            }

            @Override
            public void appendExpression(StringBuilder sql, List<Object> args) {
                sql.append("(CASE ");
                field.appendExpression(sql, args);
                for (int i = 0; i < values.length; i++) {
                    sql.append(" WHEN ? THEN ").append(i);
                    args.add(values[i]);
                }
                sql.append(" ELSE ").append(values.length).append(" END)");
            }
        }, ASC);
    }

    void appendSql(StringBuilder sql, List<Object> args) {
        if (expression instanceof p_2) {
            ((p_2<?>) expression).appendExpression(sql, args);
        } else {
            sql.append(expression);
        }
        if (type == ASC) {
            sql.append(" ASC");
        } else if (type == DESC) {
            sql.append(" DESC");
        }
    }
}
