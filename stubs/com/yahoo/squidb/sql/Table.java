// Stand-in for SquiDB's Table under its own name (see md0.f0_2, the shipped-build name that does the work).
package com.yahoo.squidb.sql;

public class Table extends md0.SquidTable {
    public Table(Class<?> modelClass, md0.p_2<?>[] properties, String name, String tableConstraint) {
        super(modelClass, properties, name, tableConstraint);
    }
}
