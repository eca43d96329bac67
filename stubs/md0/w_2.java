// Stand-in for the shipped build's obfuscated name of one of SquiDB's operator functions: the bitwise
// AND of its arguments, as in (repeatsOn & dayBit).
package md0;

import java.util.List;

public class w_2<T> implements p_2<T> {
    final Object[] arguments;

    public w_2(Object[] arguments) {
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
        sql.append('(');
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                sql.append(" & ");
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
