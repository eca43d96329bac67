// Stand-in for the shipped build's obfuscated name of SquiDB's InCriterion: a field in (or not in) a
// collection of values or a subquery.
package md0;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class r_2 extends m_2 {
    final p_2<?> field;
    final y_2 operator;
    final Object values;

    public r_2(p_2<?> field, y_2 operator, Object values) {
        this.field = field;
        this.operator = operator;
        this.values = values;
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        field.appendExpression(sql, args);
        sql.append(operator == y_2.notIn ? " NOT IN (" : " IN (");
        if (values instanceof b0_2) {
            ((b0_2) values).appendSql(sql, args);
        } else {
            Collection<?> items = values instanceof Collection ? (Collection<?>) values
                    : values instanceof Object[] ? Arrays.asList((Object[]) values) : java.util.Collections.emptyList();
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    sql.append(", ");
                }
                sql.append('?');
                args.add(bindable(item));
                first = false;
            }
        }
        sql.append(')');
    }
}
