// Stand-in for the shipped build's obfuscated name of SquiDB's Index: an index on columns of a table.
package md0;

public class s_2 {
    public final String name;
    public final f0_2 table;
    public final p_2<?>[] columns;

    public s_2(String name, f0_2 table, p_2<?>... columns) {
        this.name = name;
        this.table = table;
        this.columns = columns;
    }

    public String createIndexSql() {
        StringBuilder sql = new StringBuilder("CREATE INDEX IF NOT EXISTS ").append(name).append(" ON ")
                .append(table.e).append('(');
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns[i].f());
        }
        return sql.append(')').toString();
    }
}
