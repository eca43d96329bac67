// Stand-in for the shipped build's obfuscated name of SquiDB's Query: a SELECT statement. Shipped
// names: e from, k where (each call adds a condition), j orderBy, h limit.
package md0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b0_2 {
    final List<p_2<?>> fields = new ArrayList<>();
    e0_2 table;
    m_2 where;
    final List<z_2> orders = new ArrayList<>();
    int limit = -1;
    int offset = -1;

    public b0_2(p_2<?>... fields) {
        if (fields != null) {
            this.fields.addAll(Arrays.asList(fields));
        }
    }

    public static b0_2 select(p_2<?>... fields) {
        return new b0_2(fields);
    }

    public b0_2 e(e0_2 table) {
        this.table = table;
        return this;
    }

    public b0_2 from(e0_2 table) {
        return e(table);
    }

    public b0_2 k(m_2 criterion) {
        if (criterion != null) {
            where = where == null ? criterion : m_2.b(where, criterion);
        }
        return this;
    }

    public b0_2 where(m_2 criterion) {
        return k(criterion);
    }

    public b0_2 j(z_2... orders) {
        this.orders.addAll(Arrays.asList(orders));
        return this;
    }

    public b0_2 orderBy(z_2... orders) {
        return j(orders);
    }

    public b0_2 h(int limit) {
        this.limit = limit;
        return this;
    }

    public b0_2 limit(int limit) {
        return h(limit);
    }

    public b0_2 offset(int offset) {
        this.offset = offset;
        return this;
    }

    public b0_2 order(z_2... orders) {
        return j(orders);
    }

    public b0_2 limit(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        return this;
    }

    public e0_2 getTable() {
        return table;
    }

    public void appendSql(StringBuilder sql, List<Object> args) {
        sql.append("SELECT ");
        if (fields.isEmpty()) {
            sql.append('*');
        }
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            fields.get(i).appendSelection(sql, args);
        }
        if (table != null) {
            sql.append(" FROM ").append(table.e);
        }
        if (where != null) {
            sql.append(" WHERE ");
            where.appendSql(sql, args);
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orders.size(); i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                orders.get(i).appendSql(sql, args);
            }
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
            if (offset >= 0) {
                sql.append(" OFFSET ").append(offset);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendSql(sql, args);
        return sql.toString();
    }
}
