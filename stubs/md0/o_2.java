// Stand-in for the shipped build's obfuscated name of SquiDB's Delete: DELETE FROM a table where a
// condition holds; e adds the condition.
package md0;

import java.util.List;

public class o_2 {
    final f0_2 table;
    m_2 where;

    public o_2(f0_2 table) {
        this.table = table;
    }

    public o_2 e(m_2 criterion) {
        if (criterion != null) {
            where = where == null ? criterion : m_2.b(where, criterion);
        }
        return this;
    }

    public o_2 where(m_2 criterion) {
        return e(criterion);
    }

    public f0_2 getTable() {
        return table;
    }

    public void appendSql(StringBuilder sql, List<Object> args) {
        sql.append("DELETE FROM ").append(table.e);
        if (where != null) {
            sql.append(" WHERE ");
            where.appendSql(sql, args);
        }
    }
}
