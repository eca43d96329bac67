// Stand-in for the shipped build's obfuscated name of SquiDB's Query: a SELECT statement. Shipped
// names: e from, k where (each call adds a condition), j orderBy, h limit. conditions is the list of
// conditions (null until the first), ANDed in the WHERE clause; the SQL is built anew each time, so
// invalidate (called after the list is changed directly) has nothing to drop.
package md0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b0_2 {
    final List<p_2<?>> fields = new ArrayList<>();
    e0_2 table;
    public ArrayList<m_2> conditions;
    final List<z_2> orders = new ArrayList<>();
    int limit = -1;
    int offset = -1;

    public b0_2(p_2<?>... fields) {
        if (fields != null) {
            this.fields.addAll(Arrays.asList(fields));
        }
    }

    /** A SELECT of the listed fields (an empty list selects every column). */
    public b0_2(List<? extends p_2<?>> fields) {
        if (fields != null) {
            this.fields.addAll(fields);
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
            if (conditions == null) {
                conditions = new ArrayList<>();
            }
            conditions.add(criterion);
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

    /** The shipped name of offset (ChallengeRepository's paged queries). */
    public b0_2 i(int offset) {
        return offset(offset);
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

    public void invalidate() {
    }

    public e0_2 getTable() {
        return table;
    }

    public void appendSql(StringBuilder sql, List<Object> args) {
        sql.append("SELECT ");
        if (fields.isEmpty()) {
            sql.append('*');
            // SquiDB selects all of a table model's fields, its row id among them (* leaves rowid out).
            if (table instanceof f0_2) {
                sql.append(", ").append(table.e).append(".rowid");
            }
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
        if (conditions != null && !conditions.isEmpty()) {
            sql.append(" WHERE ");
            m_2 where = conditions.size() == 1 ? conditions.get(0)
                    : m_2.b(conditions.get(0), conditions.subList(1, conditions.size()).toArray(new m_2[0]));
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
