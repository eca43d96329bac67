// Stand-in for the shipped build's obfuscated name of SquiDB's Table: a table of a model class, its
// columns and its row id column. Shipped names: e name, f() name, i(name, columns) index,
// j(property) set the row id property.
package md0;

public class f0_2 extends e0_2 {
    final p_2<?>[] properties;
    final String tableConstraint;
    a0_2<?> rowIdProperty;

    public f0_2(Class<?> modelClass, p_2<?>[] properties, String name, String tableConstraint) {
        super(modelClass, name);
        this.properties = properties;
        this.tableConstraint = tableConstraint;
    }

    /** The table's name, as StreakRecord reads it (getColumns in the shipped build's SquidTable). */
    public String getColumns() {
        return e;
    }

    public p_2<?>[] getProperties() {
        return properties;
    }

    public void j(a0_2<?> property) {
        rowIdProperty = property;
    }

    public void setRowIdProperty(a0_2<?> property) {
        j(property);
    }

    public void setPrimaryKey(a0_2<?> property) {
        j(property);
    }

    public a0_2<?> getRowIdProperty() {
        return rowIdProperty;
    }

    public s_2 i(String indexName, p_2<?>... columns) {
        return new s_2(indexName, this, columns);
    }

    /** The CREATE TABLE statement of this table. */
    public String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(e).append('(');
        boolean first = true;
        boolean hasRowIdColumn = false;
        for (p_2<?> p : properties) {
            a0_2<?> property = (a0_2<?>) p;
            if ("rowid".equalsIgnoreCase(property.name)) {
                hasRowIdColumn = true;
                continue;
            }
            if (!first) {
                sql.append(", ");
            }
            sql.append(property.columnDefinition());
            first = false;
        }
        if (first && hasRowIdColumn) {
            sql.append("_rowid_placeholder INTEGER");
        }
        if (tableConstraint != null && !tableConstraint.isEmpty()) {
            sql.append(", ").append(tableConstraint);
        }
        return sql.append(')').toString();
    }
}
