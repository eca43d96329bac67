// Stand-in for the shipped build's obfuscated name of SquiDB's ArgumentFunction: an SQL function
// over fields or values, such as SUM(column) or MAX(column).
package md0;

import java.util.List;

public class a_2<T> implements p_2<T> {
    final String functionName;
    final Object[] arguments;

    public a_2(String functionName, Object... arguments) {
        this.functionName = functionName;
        this.arguments = arguments;
    }

    @Override
    public String f() {
        StringBuilder sql = new StringBuilder();
        appendExpression(sql, new java.util.ArrayList<>());
        return sql.toString();
    }

    @Override
    public void appendExpression(StringBuilder sql, List<Object> args) {
        sql.append(functionName).append('(');
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            if (arguments[i] instanceof p_2) {
                ((p_2<?>) arguments[i]).appendExpression(sql, args);
            } else {
                sql.append('?');
                args.add(m_2.bindable(arguments[i]));
            }
        }
        sql.append(')');
    }
}
