// Stand-in for another shipped-build name of SquiDB's Table (see f0_2).
package md0;

public class SquidTable extends f0_2 {
    public SquidTable(Class<?> modelClass, p_2<?>[] properties, String name, String tableConstraint) {
        super(modelClass, properties, name, tableConstraint);
    }
}
