// Stand-in for the shipped build's obfuscated name of SquiDB's ConjunctionCriterion: conditions
// joined by AND or OR.
package md0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class k_2 extends m_2 {
    final y_2 operator;
    final List<m_2> criteria = new ArrayList<>();

    k_2(y_2 operator, m_2 first, m_2... more) {
        this.operator = operator;
        if (first != null) {
            criteria.add(first);
        }
        if (more != null) {
            for (m_2 c : Arrays.asList(more)) {
                if (c != null) {
                    criteria.add(c);
                }
            }
        }
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        if (criteria.isEmpty()) {
            sql.append("1");
            return;
        }
        sql.append('(');
        for (int i = 0; i < criteria.size(); i++) {
            if (i > 0) {
                sql.append(operator.sql);
            }
            criteria.get(i).appendSql(sql, args);
        }
        sql.append(')');
    }
}
