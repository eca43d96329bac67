package query;

/**
 * A piece of SQL given as text, for conditions the query builder has no form for (such as
 * comparing DATE() of a column).
 */
public final class SqlExpression<T> {
    public final String sql;

    public SqlExpression(String sql) {
        this.sql = sql;
    }
}
