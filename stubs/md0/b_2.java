// Stand-in for the shipped build's obfuscated name of SquiDB's BETWEEN criterion: a field between two
// values, both included.
package md0;

import java.util.List;

public class b_2 extends m_2 {
    final p_2<?> field;
    final Object lower;
    final Object upper;

    public b_2(p_2<?> field, Object lower, Object upper) {
        this.field = field;
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        field.appendExpression(sql, args);
        sql.append(" BETWEEN ? AND ?");
        args.add(bindable(lower));
        args.add(bindable(upper));
    }
}
