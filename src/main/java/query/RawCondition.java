package query;

import md0.m_2;

import java.util.List;

/**
 * A WHERE condition written as SQL text; it binds no arguments.
 */
public final class RawCondition extends m_2 {
    public final SqlExpression<?> expression;

    public RawCondition(SqlExpression<?> expression) {
        this.expression = expression;
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        sql.append('(').append(expression.sql).append(')');
    }
}
