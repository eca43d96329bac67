// Stand-in for the shipped build's obfuscated name of SquiDB's LIKE criterion: a field matching a pattern.
package md0;

import java.util.List;

public class v_2 extends m_2 {
    final p_2<?> field;
    final String pattern;

    public v_2(p_2<?> field, String pattern) {
        this.field = field;
        this.pattern = pattern;
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        field.appendExpression(sql, args);
        sql.append(" LIKE ?");
        args.add(pattern);
    }
}
