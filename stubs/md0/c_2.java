// Stand-in for the shipped build's obfuscated name of SquiDB's BinaryCriterion: field, operator, value.
package md0;

import java.util.List;

public class c_2 extends m_2 {
    final p_2<?> field;
    final y_2 operator;
    final Object value;

    public c_2(p_2<?> field, y_2 operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    /** The field equals the value (the form ItemRepository's callers use). */
    public c_2(p_2<?> field, Object value) {
        this(field, y_2.eq, value);
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        field.appendExpression(sql, args);
        if (value == null) {
            sql.append(operator == y_2.neq || operator == y_2.isNot ? " IS NOT NULL" : " IS NULL");
            return;
        }
        sql.append(operator.sql);
        if (value instanceof p_2) {
            ((p_2<?>) value).appendExpression(sql, args);
        } else {
            sql.append('?');
            args.add(bindable(value));
        }
    }
}
