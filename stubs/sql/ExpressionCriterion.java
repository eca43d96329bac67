// Stand-in for SquiDB's criterion over a raw SQL expression (the shipped build names it
// sql.ExpressionCriterion): the condition is the expression's SQL as is, with no arguments.
package sql;

import java.util.List;

public class ExpressionCriterion extends md0.m_2 {
    public final SqlExpression expression;

    public ExpressionCriterion(SqlExpression expression) {
        this.expression = expression;
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        sql.append(expression.expression);
    }
}
