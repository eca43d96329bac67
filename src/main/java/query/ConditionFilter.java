package query;

import md0.m_2;

import java.util.List;

/**
 * A WHERE condition that matches the rows the wrapped condition does not. FeedbackOperations uses
 * it to overwrite, in a report's copy of the database, every note description that is not already
 * "Private".
 */
public final class ConditionFilter extends m_2 {
    public final m_2 condition;

    public ConditionFilter(m_2 condition) {
        this.condition = condition;
    }

    @Override
    public void appendSql(StringBuilder sql, List<Object> args) {
        condition.negate().appendSql(sql, args);
    }
}
