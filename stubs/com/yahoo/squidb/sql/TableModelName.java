// Stand-in for SquiDB's TableModelName under its own name (see md0.g0_2).
package com.yahoo.squidb.sql;

public class TableModelName extends md0.g0_2 {
    public TableModelName(Class<?> modelClass, String tableName) {
        super(modelClass, tableName);
    }
}
