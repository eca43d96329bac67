// Stand-in for the shipped build's obfuscated name of SquiDB's Operator.
package md0;

public enum y_2 {
    eq("="), neq("<>"), gt(">"), gte(">="), lt("<"), lte("<="), is(" IS "), isNot(" IS NOT "),
    in(" IN "), notIn(" NOT IN "), like(" LIKE "), notLike(" NOT LIKE "), and(" AND "), or(" OR ");

    final String sql;

    y_2(String sql) {
        this.sql = sql;
    }
}
