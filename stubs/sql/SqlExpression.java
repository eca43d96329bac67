// Stand-in for SquiDB's raw SQL expression (the shipped build names it sql.SqlExpression): a piece of
// SQL written as is.
package sql;

public class SqlExpression {
    public final String expression;

    public SqlExpression(String expression) {
        this.expression = expression;
    }
}
